package com.prireno.mxn.bean.tiktok;

/**
 * RxBus event asking MainActivity's pager to show the given page (0 the main page, 1 the
 * merchant's home page).
 */
public class MainPageChangeEvent {
    private final int page;

    public MainPageChangeEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
