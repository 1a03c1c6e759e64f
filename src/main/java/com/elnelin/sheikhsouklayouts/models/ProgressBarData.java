package com.elnelin.sheikhsouklayouts.models;

/**
 * Pairs the vis flag with the value p; the constructor sets both.
 */
public class ProgressBarData {
    public boolean vis = false;
    public float p = 0;

    public ProgressBarData(boolean v,float pr){this.vis = v;this.p = pr;}
}
