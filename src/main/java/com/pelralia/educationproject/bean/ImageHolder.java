/*
 * RecyclerView holder that exposes its item view as an ImageView.
 */
package com.pelralia.educationproject.bean;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {

    public ImageHolder(@NonNull View itemView) {
        super(itemView);
        // Throws ClassCastException unless the item view itself is an ImageView.
        imageView = (ImageView) itemView;
    }

    public ImageView imageView;

}
