package marquee;

/**
 * An item a MarqueeView can show: the text of its line.
 */
public interface JuheContract {

    CharSequence marqueeMessage();
}
