/*
 * Builds each of the three screen drivers with one registered Item and one registered section
 * whose button is the window's counter button. The same check then runs on all three: selecting
 * the item type returns and selects that item, selecting the section pushes the counter once, and
 * unregistered item types or section names throw IllegalArgumentException. The navigation methods
 * that each screen leaves to GUI modules are given empty bodies, so no screen change happens.
 */
package com.ur.polyscope.driver.api;

import com.ur.polyscope.driver.api.installation.InstallationItemDriver;
import com.ur.polyscope.driver.api.installation.InstallationScreenDriver;
import com.ur.polyscope.driver.api.installation.InstallationSection;
import com.ur.polyscope.driver.api.installation.InstallationSectionName;
import com.ur.polyscope.driver.api.program.ProgramItemDriver;
import com.ur.polyscope.driver.api.program.ProgramScreenDriver;
import com.ur.polyscope.driver.api.program.ProgramSection;
import com.ur.polyscope.driver.api.program.ProgramSectionName;
import com.ur.polyscope.driver.api.settings.SettingsItemDriver;
import com.ur.polyscope.driver.api.settings.SettingsScreenDriver;
import com.ur.polyscope.driver.api.settings.SettingsSection;
import com.ur.polyscope.driver.api.settings.SettingsSectionName;

import java.util.Set;
import java.util.function.Function;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import urgui.URGUI;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * The program, settings and installation screen drivers select registered items and push the
 * buttons of registered sections.
 */
public class ScreenDriverTest extends GuiTestBase {

    /**
     * An item of every screen, as a GUI module writes them.
     */
    static class Item implements ProgramItemDriver, SettingsItemDriver, InstallationItemDriver {
        /**
         * Set only by select, and read by the check to prove that the screen called select on the
         * item it returned.
         */
        boolean selected;

        @Override
        public void select() {
            selected = true;
        }
    }

    /**
     * An item type that no screen registers.
     */
    interface UnregisteredItem extends ProgramItemDriver, SettingsItemDriver, InstallationItemDriver {
    }

    /**
     * Package-visible so that ScreenShotTest can reuse the same screen.
     */
    static ProgramScreenDriver programScreen(Item item) {
        ProgramSection section = new ProgramSection() {
            @Override
            public ProgramSectionName getSectionName() {
                return ProgramSectionName.BASIC;
            }

            @Override
            public String getButtonName() {
                // Using the counter button as the section button makes pushing the section visible
                // as the counter rising by one.
                return URGUI.COUNTER_BUTTON;
            }
        };
        // Each set holds exactly one entry, so any other item type or section name has nothing to
        // match.
        return new ProgramScreenDriver(driver.mainScreen, Set.of(item), Set.of(section), URGUI.COUNTER_BUTTON) {
            @Override
            public void selectCommandTab() {
            }

            @Override
            public void select() {
            }
        };
    }

    /**
     * Selects the registered item and section through a screen, then unregistered ones.
     */
    private static void assertSelectsRegisteredOnly(Item item, Function<Class<Item>, Object> select, Runnable selectSection,
                                                    ThrowingRunnable selectUnregistered, ThrowingRunnable selectUnregisteredSection) {
        // assertSame requires the registered instance itself, not a new one of the type.
        assertSame(item, select.apply(Item.class));
        assertTrue(item.selected);
        // The count is read before the push, so the wait below looks for exactly one more.
        int count = count();
        selectSection.run();
        assertCountBecomes(count + 1);
        // UnregisteredItem extends all three item interfaces, but no screen holds an instance of
        // it.
        assertThrows(IllegalArgumentException.class, selectUnregistered);
        assertThrows(IllegalArgumentException.class, selectUnregisteredSection);
    }

    @Test
    public void screensSelectRegisteredItemsAndPushRegisteredSections() {
        Item programItem = new Item();
        ProgramScreenDriver program = programScreen(programItem);
        // program::select resolves to the Class overload. ADVANCED has no section in the set.
        assertSelectsRegisteredOnly(programItem, program::select, () -> program.selectSection(ProgramSectionName.BASIC),
                () -> program.select(UnregisteredItem.class), () -> program.selectSection(ProgramSectionName.ADVANCED));

        Item settingsItem = new Item();
        SettingsSection settingsSection = new SettingsSection() {
            @Override
            public SettingsSectionName getSectionName() {
                return SettingsSectionName.SYSTEM;
            }

            @Override
            public String getButtonName() {
                return URGUI.COUNTER_BUTTON;
            }
        };
        // Set up the same way as the program screen: one item, one SYSTEM section on the counter
        // button, and empty exit and select.
        SettingsScreenDriver settings = new SettingsScreenDriver(driver.mainScreen, Set.of(settingsItem), Set.of(settingsSection), URGUI.COUNTER_BUTTON) {
            @Override
            public void exit() {
            }

            @Override
            public void select() {
            }
        };
        // PASSWORD is not registered, so it must throw.
        assertSelectsRegisteredOnly(settingsItem, settings::select, () -> settings.selectSection(SettingsSectionName.SYSTEM),
                () -> settings.select(UnregisteredItem.class), () -> settings.selectSection(SettingsSectionName.PASSWORD));

        Item installationItem = new Item();
        InstallationSection installationSection = new InstallationSection() {
            @Override
            public InstallationSectionName getSectionName() {
                return InstallationSectionName.SAFETY;
            }

            @Override
            public String getButtonName() {
                return URGUI.COUNTER_BUTTON;
            }
        };
        // The same again, with SAFETY as the only section and an empty setCustomHome.
        InstallationScreenDriver installation = new InstallationScreenDriver(driver.mainScreen, Set.of(installationItem), Set.of(installationSection), URGUI.COUNTER_BUTTON) {
            @Override
            public void setCustomHome(double x, double y, double z, double rx, double ry, double rz) {
            }

            @Override
            public void select() {
            }
        };
        // MOTION is not registered, so it must throw.
        assertSelectsRegisteredOnly(installationItem, installation::select, () -> installation.selectSection(InstallationSectionName.SAFETY),
                () -> installation.select(UnregisteredItem.class), () -> installation.selectSection(InstallationSectionName.MOTION));
    }
}
