package com.selvono.xsimple.dailog;

/**
 * One choice of an OptionDialog: its label and icon.
 */
public class OptionBean {

    private String name;
    private int icon;

    public OptionBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
