package com.elnelin.sheikhsouklayouts.models;

/**
 * Pairs the visible flag with the progress value; the constructor sets both.
 */
public class ProgressBarData {
    public boolean visible = false;
    public float progress = 0;

    public ProgressBarData(boolean visible,float progress){this.visible = visible;this.progress = progress;}
}
