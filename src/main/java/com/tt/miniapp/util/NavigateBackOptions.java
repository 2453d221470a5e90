/*
 * Holds navigateBack's page count, which defaults to popping one page.
 */
package com.tt.miniapp.util;

/**
 * How far navigateBack goes: the number of pages to pop.
 */
public class NavigateBackOptions {
    public int delta = 1;
}
