/*
 * AspectJ advice that photographs the main frame before and after each method run on BaseDriver or
 * its subtypes, but only when JemmyUtils reports that screenshots are enabled. Methods annotated
 * SuppressScreenShot and methods whose names start with is are skipped. Both advices build a file
 * name from a shared counter, the declaring class's simple name and the method name, then look the
 * frame up by FRAME_NAME and save the photo.
 */
package com.ur.polyscope.driver.api.aspects;

import com.ur.polyscope.driver.api.MainScreen;
import com.ur.swing.JemmyUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.netbeans.jemmy.operators.JFrameOperator;
import org.netbeans.jemmy.util.NameComponentChooser;

@Aspect
public class ScreenShotTakerAspect {

    /**
     * Shared by both advices and never reset, so one call uses two consecutive numbers, e.g.
     * 3_Screen_open before and 4_Screen_open after.
     */
    private int photoNumber = 0;

    @Pointcut("execution(* com.ur.polyscope.driver.api.BaseDriver+.*(..))")
    private void takeScreenShotOfAllDrivers() {
    }

    @Pointcut("@annotation(com.ur.polyscope.driver.api.aspects.SuppressScreenShot)")
    public void hasSuppressAnnotation() {
    }

    /**
     * Excludes query methods such as isEnabled, in any class, from the combined pointcut.
     */
    @Pointcut("execution(* *.is*(..))")
    public void isQueryMethod() {
    }

    @Pointcut("takeScreenShotOfAllDrivers() " +
            "&& !hasSuppressAnnotation() " +
            "&& !isQueryMethod()")
    public void takeScreenShotOfDriver() {
    }

    @Before("takeScreenShotOfDriver()")
    public void screenShotBeforeMethodExecution(JoinPoint joinPoint) {
        if (JemmyUtils.doTakeScreenShots()) {
            String fileName = createFileName(joinPoint);
            takeScreenShot(fileName);
        }
    }

    @After("takeScreenShotOfDriver()")
    public void screenShotAfterMethodExecution(JoinPoint joinPoint) {
        if (JemmyUtils.doTakeScreenShots()) {
            String fileName = createFileName(joinPoint);
            takeScreenShot(fileName);
        }
    }

    private String createFileName(JoinPoint joinPoint) {
        // Extract word after last dot:
        // e.g. com.ur.suite.driver.gui.screen.ScreenComponent -> ScreenComponent
        Signature methodSignature = joinPoint.getSignature();
        String[] splitClassName = methodSignature.getDeclaringTypeName().split("\\.");
        // A name without dots splits into a one-element array, so the whole name is kept; e.g. Foo
        // stays Foo.
        String className = (splitClassName.length > 1) ? splitClassName[splitClassName.length - 1] : methodSignature.getDeclaringTypeName();

        String methodName = methodSignature.getName();
        photoNumber++;
        return photoNumber + "_" + className + "_" + methodName;
    }

    private void takeScreenShot(String fileName) {
        // The frame is looked up anew for every photo instead of being cached.
        JFrameOperator jFrameOperator = new JFrameOperator(new NameComponentChooser(MainScreen.FRAME_NAME));
        JemmyUtils.takePhoto(jFrameOperator.getSource(), fileName);
    }

}
