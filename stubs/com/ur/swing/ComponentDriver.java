/*
 * Stub: stands in for the maker's com.ur.swing.ComponentDriver, which no registry serves.
 */
package com.ur.swing;

import java.awt.Component;
import java.util.Arrays;

import org.netbeans.jemmy.ComponentChooser;

/**
 * Jemmy component choosers by name, type and showing state.
 */
public final class ComponentDriver {

    private ComponentDriver() {
    }

    /**
     * Accepts a component whose name equals the given name exactly.
     */
    public static ComponentChooser withName(final String name) {
        return new ComponentChooser() {
            @Override
            public boolean checkComponent(Component component) {
                return name.equals(component.getName());
            }

            @Override
            public String getDescription() {
                return "named '" + name + "'";
            }
        };
    }

    public static ComponentChooser showing() {
        return new ComponentChooser() {
            @Override
            public boolean checkComponent(Component component) {
                return component.isShowing();
            }

            @Override
            public String getDescription() {
                return "showing";
            }
        };
    }

    public static ComponentChooser aComponent(String name) {
        return withName(name);
    }

    /**
     * Accepts a component with the given name that also meets the condition.
     */
    public static ComponentChooser aComponent(String name, ComponentChooser condition) {
        return new MultiComponentChooser(withName(name), new ComponentChooser[]{condition});
    }

    public static ComponentChooser OfType(final Class<?> type) {
        return new ComponentChooser() {
            @Override
            public boolean checkComponent(Component component) {
                return type.isInstance(component);
            }

            @Override
            public String getDescription() {
                return "of type " + type.getName();
            }
        };
    }

    /**
     * Accepts a component only when the finder and every condition accept it.
     */
    public static class MultiComponentChooser implements ComponentChooser {
        private final ComponentChooser finder;
        private final ComponentChooser[] conditions;

        public MultiComponentChooser(ComponentChooser finder, ComponentChooser[] conditions) {
            this.finder = finder;
            this.conditions = conditions;
        }

        @Override
        public boolean checkComponent(Component component) {
            if (!finder.checkComponent(component)) {
                return false;
            }
            for (ComponentChooser condition : conditions) {
                if (!condition.checkComponent(component)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public String getDescription() {
            StringBuilder description = new StringBuilder(finder.getDescription());
            Arrays.stream(conditions).forEach(condition -> description.append(", ").append(condition.getDescription()));
            return description.toString();
        }
    }
}
