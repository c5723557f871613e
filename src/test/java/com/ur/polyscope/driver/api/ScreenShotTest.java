/*
 * Runs one screen select before, during and after the time the screenshot folder property is set,
 * together with an is* call and a suppressed call. It then compares the folder's files with the
 * exact set expected.
 */
package com.ur.polyscope.driver.api;

import com.ur.polyscope.driver.api.ScreenDriverTest.Item;
import com.ur.polyscope.driver.api.aspects.SuppressScreenShot;
import com.ur.polyscope.driver.api.program.ProgramScreenDriver;
import com.ur.swing.JemmyUtils;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import urgui.URGUI;

import static org.junit.Assert.assertEquals;

/**
 * With the screenshot folder set, each woven driver method is shot before and after it runs,
 * except is* methods and methods marked SuppressScreenShot; without it, none is.
 */
public class ScreenShotTest extends GuiTestBase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void wovenDriverMethodsAreShotBeforeAndAfterOnlyWithTheFolderSet() {
        ProgramScreenDriver screen = ScreenDriverTest.programScreen(new Item());
        // An anonymous BaseDriver adds a method marked SuppressScreenShot, so that it is woven but
        // must take no shot.
        var suppressing = new BaseDriver(driver.mainScreen, URGUI.COUNTER_BUTTON) {
            @SuppressScreenShot
            void suppressed() {
            }
        };
        // This call runs before the property is set, so it must leave the folder empty.
        screen.select(Item.class);
        System.setProperty(JemmyUtils.SCREENSHOT_FOLDER, folder.getRoot().getPath());
        try {
            screen.select(Item.class);
            screen.isShowing();
            suppressing.suppressed();
        } finally {
            // The property is cleared in finally so that later tests write no shots.
            System.clearProperty(JemmyUtils.SCREENSHOT_FOLDER);
        }
        screen.select(Item.class);

        Set<String> shots = Set.of(folder.getRoot().list());
        // Shot names start with a number and an underscore. The smallest number is taken as the
        // first because numbering need not start at zero. For example, files 7_… and 8_… give
        // first = 7.
        int first = shots.stream().mapToInt(shot -> Integer.parseInt(shot.split("_")[0])).min().orElse(0);
        // Exactly two files are expected, numbered first and first + 1: the shots before and after
        // the one select made while the property was set.
        assertEquals(Arrays.stream(new int[]{first, first + 1}).mapToObj(number -> number + "_ProgramScreenDriver_select.png")
                .collect(Collectors.toSet()), shots);
    }
}
