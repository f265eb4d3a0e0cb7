/*
 * Lets a fragment handle the back press itself and report whether it did.
 */
package com.miberen.textonphoto.BgStore;

public interface IOnBackPressed {
    boolean onBackPressed();
}
