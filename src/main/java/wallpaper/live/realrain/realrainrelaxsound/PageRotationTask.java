/*
 * Shows the page at pageIndex, wrapping 11 back to 0, then re-posts the listener's shared rotator
 * after pageIntervalMillis. One run therefore starts a self-repeating rotation that continues
 * until stopRotation removes the pending post.
 */
package wallpaper.live.realrain.realrainrelaxsound;

class PageRotationTask implements Runnable
{
    final RainPageListener pageListener;

    PageRotationTask(RainPageListener pageListener)
    {
        this.pageListener = pageListener;
    }

    @Override
    public void run()
    {
        if (pageListener.activity.pageIndex == 11) {
            pageListener.activity.pageIndex = 0;
        }
        // pageIndex is used and then incremented, so after showing page 10 it becomes 11 and the
        // next run resets it to 0.
        pageListener.activity.viewPager.setCurrentItem(pageListener.activity.pageIndex++, true);
        
        pageListener.isFirstRun();
        
        pageListener.activity.handler.postDelayed(pageListener.pageRotator, MainActivity.pageIntervalMillis);
    }
}
