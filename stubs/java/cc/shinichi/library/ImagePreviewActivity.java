// Stand-in for BigImageViewPager (cc.shinichi.library, not served): full-screen pager of the ImagePreview images, loaded with Glide.
package cc.shinichi.library;

import android.app.Activity;
import android.app.DownloadManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import cc.shinichi.library.bean.ImageInfo;

public class ImagePreviewActivity extends Activity {

    private final ImagePreview preview = ImagePreview.getInstance();
    private List<ImageInfo> images;
    private ViewPager viewPager;
    private TextView indicator;
    private float downX;
    private float downY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = preview.imageInfoList;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int margin = (int) (16 * getResources().getDisplayMetrics().density);
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setPadding(margin / 2, margin / 4, margin / 2, margin / 4);
        if (preview.indicatorShapeResId != 0) {
            indicator.setBackgroundResource(preview.indicatorShapeResId);
        }
        indicator.setVisibility(preview.showIndicator && images.size() > 1 ? View.VISIBLE : View.GONE);
        root.addView(indicator, corner(Gravity.TOP | Gravity.CENTER_HORIZONTAL, margin));
        if (preview.showCloseButton) {
            root.addView(button(preview.closeIconResId, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }), corner(Gravity.BOTTOM | Gravity.START, margin));
        }
        if (preview.showDownButton) {
            root.addView(button(preview.downIconResId, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    download(images.get(viewPager.getCurrentItem()).getOriginUrl());
                }
            }), corner(Gravity.BOTTOM | Gravity.END, margin));
        }
        setContentView(root);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = page(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (preview.bigImagePageChangeListener != null) {
                    preview.bigImagePageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
                if (preview.bigImagePageChangeListener != null) {
                    preview.bigImagePageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (preview.bigImagePageChangeListener != null) {
                    preview.bigImagePageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        int index = Math.max(0, Math.min(preview.index, images.size() - 1));
        viewPager.setCurrentItem(index, false);
        showIndicator(index);
        root.setAlpha(0f);
        root.animate().alpha(1f).setDuration(preview.zoomTransitionDuration);
    }

    private void showIndicator(int position) {
        indicator.setText((position + 1) + "/" + images.size());
    }

    private FrameLayout.LayoutParams corner(int gravity, int margin) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        params.setMargins(margin, margin, margin, margin);
        return params;
    }

    private ImageView button(int iconResId, View.OnClickListener listener) {
        ImageView button = new ImageView(this);
        if (iconResId != 0) {
            button.setImageResource(iconResId);
        }
        button.setOnClickListener(listener);
        return button;
    }

    /** One image with the progress layout over it until the image has loaded. */
    private View page(final int position) {
        FrameLayout page = new FrameLayout(this);
        // Each page is a plain ImageView scaled to fit, with no pinch or double-tap zoom. The
        // library's viewer lets its pages be zoomed.
        final ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final View progressLayout = preview.progressLayoutId == 0 ? null
                : LayoutInflater.from(this).inflate(preview.progressLayoutId, page, false);
        if (progressLayout != null) {
            page.addView(progressLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            if (preview.progressListener != null) {
                preview.progressListener.progress(progressLayout, 0);
            }
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preview.bigImageClickListener != null) {
                    preview.bigImageClickListener.onClick(ImagePreviewActivity.this, v, position);
                }
                if (preview.enableClickClose) {
                    finish();
                }
            }
        });
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return preview.bigImageLongClickListener != null
                        && preview.bigImageLongClickListener.onLongClick(ImagePreviewActivity.this, v, position);
            }
        });
        ImageInfo info = images.get(position);
        Glide.with(this).load(info.getOriginUrl())
                .thumbnail(Glide.with(this).load(info.getThumbnailUrl()))
                .error(preview.errorPlaceHolder)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        loaded(progressLayout, false);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loaded(progressLayout, true);
                        return false;
                    }
                })
                .into(imageView);
        return page;
    }

    private void loaded(View progressLayout, boolean success) {
        if (progressLayout != null) {
            if (success && preview.progressListener != null) {
                preview.progressListener.progress(progressLayout, 100);
            }
            if (preview.progressListener != null) {
                preview.progressListener.finish(progressLayout);
            }
            progressLayout.setVisibility(View.GONE);
        }
        if (!success && preview.showErrorToast) {
            Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void download(String url) {
        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        if (manager == null || url == null) {
            return;
        }
        String name = Uri.parse(url).getLastPathSegment();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, preview.folderName + "/" + (name == null ? "image.jpg" : name));
        manager.enqueue(request);
    }

    /** A mostly vertical drag of a quarter of the screen closes the viewer (upward only when enabled). */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            boolean far = Math.abs(dy) > getResources().getDisplayMetrics().heightPixels / 4f && Math.abs(dy) > Math.abs(dx);
            if (far && (dy > 0 ? preview.enableDragClose : preview.enableUpDragClose)) {
                finish();
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
