package collector;

/**
 * Receives the log of a past day, as JSON, from LogUploader; true when it was taken (the file is
 * then deleted), false to keep it for the next try.
 */
public interface LogCollector {

    boolean logCollect(String json);
}
