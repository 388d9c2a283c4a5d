/*
 * Adds empty sub-interfaces, so implementers need exactly GiftView's or GiftCallback's methods.
 */
package com.pelralia.educationproject.contract;

public class GiftContractAlias {
    public interface GiftViewAlias extends GiftContract.GiftView {
    }

    public interface GiftCallbackAlias extends GiftContract.GiftCallback {
    }
}
