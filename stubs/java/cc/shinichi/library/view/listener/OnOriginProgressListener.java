// Stand-in for BigImageViewPager (cc.shinichi.library, not served): loading progress of an image, shown in the progress layout.
package cc.shinichi.library.view.listener;

import android.view.View;

public interface OnOriginProgressListener {

    void progress(View progressLayout, int progress);

    void finish(View progressLayout);
}
