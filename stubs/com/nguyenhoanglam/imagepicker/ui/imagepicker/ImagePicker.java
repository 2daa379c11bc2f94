// Stand-in for ImagePicker's com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker (the library is not served by any registry).
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Starts ImagePickerActivity for the fragment with request code 100; the fragment's result holds the
 * picked images as an ArrayList of model.Image under "ImagePickerImages".
 */
public class ImagePicker {
    public static final int RC_PICK_IMAGES = 100;
    public static final String EXTRA_IMAGES = "ImagePickerImages";
    static final String EXTRA_IMAGE_TITLE = "ImagePickerImageTitle";
    static final String EXTRA_MULTIPLE_MODE = "ImagePickerMultipleMode";

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    public static class Builder {
        private final Fragment fragment;
        private final Intent intent;

        Builder(Fragment fragment) {
            this.fragment = fragment;
            intent = new Intent(fragment.getContext(), ImagePickerActivity.class);
        }

        /**
         * The system picker that ImagePickerActivity opens shows folders itself; folder mode, folder
         * title and camera settings have no effect here.
         */
        public Builder setFolderMode(boolean folderMode) {
            return this;
        }

        public Builder setFolderTitle(String folderTitle) {
            return this;
        }

        public Builder setImageTitle(String imageTitle) {
            intent.putExtra(EXTRA_IMAGE_TITLE, imageTitle);
            return this;
        }

        public Builder setMultipleMode(boolean multipleMode) {
            intent.putExtra(EXTRA_MULTIPLE_MODE, multipleMode);
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            return this;
        }

        public void start() {
            fragment.startActivityForResult(intent, RC_PICK_IMAGES);
        }
    }
}
