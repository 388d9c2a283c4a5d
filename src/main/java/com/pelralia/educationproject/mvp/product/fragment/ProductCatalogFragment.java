/*
 * A plain AndroidX fragment with no view or logic; newInstance attaches an empty arguments bundle.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class ProductCatalogFragment extends Fragment {

    public static ProductCatalogFragment newInstance() {
        ProductCatalogFragment fragment = new ProductCatalogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
}
