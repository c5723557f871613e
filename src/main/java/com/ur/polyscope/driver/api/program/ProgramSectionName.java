/*
 * Section keys that ProgramScreenDriver.selectSection compares with == to choose which button to
 * push.
 */
package com.ur.polyscope.driver.api.program;

public enum ProgramSectionName { BASIC, ADVANCED, TEMPLATES, URCAPS };
