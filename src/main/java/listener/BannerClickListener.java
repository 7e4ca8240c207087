package listener;

/**
 * Told which banner page was tapped, with its item.
 */
public interface BannerClickListener {

    void OnBannerClick(int position, Object data);
}
