package com.dorvitia.promo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * Root of the promo element types. Each nested base chooses which factory method asView returns.
 */
public abstract class PromoBase {
    /**
     * Always 0 unless a subclass overrides it.
     */
    public int count() {
        return 0;
    }

    public abstract static class CompositeBase extends BaseComposite implements ActivityCallback {
        protected String getInterests() {
            // Read from a string resource, so the value follows the device configuration.
            return context.getString(R.string.interests);
        }

        public CompositeBase(Context context) {
            super(context);
        }
    }

    /**
     * asView does not cache: every call invokes createContent again.
     */
    public abstract static class InterstitialBase extends ContextBase {
        public abstract PromoContent createContent();

        @Override
        public ActivityCallback asView() {
            return createContent();
        }

        protected InterstitialBase(Context context) {
            super(context);
        }
    }

    public abstract static class PopupBase extends ContextBase {
        public abstract ConfigBase createHolder();

        @Override
        public ActivityCallback asView() {
            return createHolder();
        }

        public PopupBase(Context context) {
            super(context);
        }

        /**
         * Sets the inherited popupConfig field. A ConfigBase built earlier keeps the holder it was
         * constructed with.
         */
        public void setHolder(PopupConfig config) {
            popupConfig = config;
        }
    }

    /**
     * The delegate is null until setDelegate is called. Subclasses read the protected field
     * directly.
     */
    public abstract static class ContentBase extends ContextBase {
        protected ContentDelegate delegate;

        public abstract ContentView createDelegate();

        @Override
        public ActivityCallback asView() {
            return createDelegate();
        }

        public ContentBase(Context context) {
            super(context);
        }

        public void setDelegate(ContentDelegate delegate) {
            this.delegate = delegate;
        }
    }

    /**
     * The adapter is null until setAdapter is called. asView calls createAdapterContent on every
     * call.
     */
    public abstract static class AdapterBase extends ContextBase {
        protected RecyclerView.Adapter adapter;

        public abstract ContentView createAdapterContent();

        @Override
        public ActivityCallback asView() {
            return createAdapterContent();
        }

        public void setAdapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        public AdapterBase(Context context) {
            super(context);
        }
    }

    public abstract static class BannerBase extends ContextBase {
        public abstract ImageBase createHeader();

        @Override
        public ActivityCallback asView() {
            return createHeader();
        }

        public BannerBase(Context context) {
            super(context);
        }
    }

    /**
     * Both asView and createText route through createBody, so a subclass only implements
     * createBody.
     */
    public abstract static class NativeBase extends TextBase {
        public abstract ViewBase createBody();

        @Override
        public ActivityCallback asView() {
            return createBody();
        }

        @Override
        public SimpleBase createText() {
            return createBody();
        }

        public NativeBase(Context context) {
            super(context);
        }
    }

    /**
     * asView returns whatever createText produces, on every call.
     */
    public abstract static class TextBase extends ContextBase {
        public abstract SimpleBase createText();

        @Override
        public ActivityCallback asView() {
            return createText();
        }

        public TextBase(Context context) {
            super(context);
        }
    }

    public abstract static class SimpleBase extends BaseView {
        public SimpleBase(Context context) {
            super(context);
        }
    }

    public abstract static class ImageBase extends BaseImageView {
        public ImageBase(Context context) {
            super(context);
        }
    }

    /**
     * Holds the PopupConfig it received at construction. Later changes through PopupBase.setHolder
     * do not reach it.
     */
    public abstract static class ConfigBase extends SimpleBase {
        protected PopupConfig holder;

        public ConfigBase(Context context, PopupConfig config) {
            super(context);
            holder = config;
        }
    }

    public abstract static class ViewBase extends SimpleBase {
        protected ViewBase(Context context) {
            super(context);
        }
    }

    public abstract static class ContextBase extends PromoElement {
        protected ContextBase(Context context) {
            super(context);
        }
    }
}
