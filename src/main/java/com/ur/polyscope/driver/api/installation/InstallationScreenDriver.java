/*
 * Abstract installation screen component that holds injected sets of item drivers and section
 * descriptors. select(Class) finds the first item of a requested type, selects it and returns it
 * typed. selectSection looks up a section by its enum name and pushes that section's button
 * through BaseDriver's buttonNamed and push. Both methods throw IllegalArgumentException when
 * nothing matches, and subclasses implement setCustomHome.
 */
package com.ur.polyscope.driver.api.installation;

import com.ur.polyscope.driver.api.BaseDriver;
import com.ur.polyscope.driver.api.MainScreen;
import com.ur.polyscope.driver.api.ScreenComponentDriver;

import java.util.Set;

public abstract class InstallationScreenDriver extends BaseDriver implements ScreenComponentDriver {
    private final Set<InstallationItemDriver> installationItems;
    private final Set<InstallationSection> sections;

    protected InstallationScreenDriver(MainScreen parent,
                                       Set<InstallationItemDriver> installationItems,
                                       Set<InstallationSection> sections,
                                       String name) {
        super(parent, name);
        this.installationItems = installationItems;
        this.sections = sections;
    }

    public abstract void setCustomHome(double x, double y, double z, double rx, double ry, double rz);

    public <T extends InstallationItemDriver> T select(Class<T> reference) {
        for (InstallationItemDriver installationItem : installationItems) {
            // Subtypes match as well, so when several items fit the requested type, the set's
            // iteration order decides which one is selected and returned.
            if (reference.isAssignableFrom(installationItem.getClass())) {
                installationItem.select();
                return reference.cast(installationItem);
            }
        }
        throw new IllegalArgumentException("Installation item is not registered: " + reference);
    }

    public void selectSection(InstallationSectionName sectionName) {
        for (InstallationSection section : sections) {
            // Enum constants are compared by identity; if the set holds two sections with the same
            // name, only the first one reached is used.
            if (section.getSectionName() == sectionName) {
                push(buttonNamed(section.getButtonName()));
                return;
            }
        }
        throw new IllegalArgumentException("Installation has no section named " + sectionName);
    }
}
