/*
 * Keeps one text-to-speech engine for the whole app, created on the first getInstance call with
 * the application context. Text asked for before the engine reports success is held in pending and
 * spoken from onInit.
 */
package app.common;

import android.speech.tts.TextToSpeech;

import com.jaldelin.dalvivo.DalviVoApp;

import java.util.Locale;

/**
 * Speaks short notices to the driver (text to speech).
 */
public class SpeechHelper implements TextToSpeech.OnInitListener {

    private static SpeechHelper instance;

    private final TextToSpeech textToSpeech;
    private boolean ready;
    /**
     * A single slot: each onResult before the engine is ready overwrites it, so only the latest
     * text is spoken.
     */
    private String pending;

    private SpeechHelper() {
        textToSpeech = new TextToSpeech(DalviVoApp.getMyApplication(), this);
    }

    public static synchronized SpeechHelper getInstance() {
        if (instance == null) {
            instance = new SpeechHelper();
        }
        return instance;
    }

    @Override
    public synchronized void onInit(int status) {
        // If start-up does not succeed, ready stays false and later texts keep landing in pending
        // without being spoken.
        ready = status == TextToSpeech.SUCCESS;
        if (ready) {
            textToSpeech.setLanguage(Locale.CHINA);
            if (pending != null) {
                speak(pending);
                pending = null;
            }
        }
    }

    /** Speaks the text (after the engine is ready, when it is not yet). */
    public synchronized void onResult(String text) {
        if (text == null || text.length() == 0) {
            return;
        }
        if (ready) {
            speak(text);
        } else {
            pending = text;
        }
    }

    private void speak(String text) {
        // QUEUE_FLUSH cuts off whatever is still being spoken, so the newest notice always wins.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "notice");
    }
}
