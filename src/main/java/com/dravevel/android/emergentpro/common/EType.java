package com.dravevel.android.emergentpro.common;

/**
 * A filter choice: the name shown and the tag sent (a region code, a level or a type).
 */
public class EType {
    final String name;
    final String tag;
    boolean select;

    EType(String name, String tag, boolean select) {
        this.name = name;
        this.tag = tag;
        this.select = select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
