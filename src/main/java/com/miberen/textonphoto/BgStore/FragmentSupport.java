/*
 * Holds fragment tag names; both constants have the same value.
 */
package com.miberen.textonphoto.BgStore;

public class FragmentSupport {
    public static final String storeImgsFragment = "StoreImgsFragment";
    public static final String Onl = "StoreImgsFragment";
}
