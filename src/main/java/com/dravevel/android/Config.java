package com.dravevel.android;

public class Config {
    /**
     * Which scenic detail screen a scenery row opens: the new one (by id) or the old one (by code).
     */
    public static boolean isScenicNew = true;
}
