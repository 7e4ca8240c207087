package marker;

/**
 * Data bound to a city or parking marker holder on the home map. The holders draw their marker
 * from the values handed to their own bind methods, so this type carries nothing of its own.
 */
public class MarkerCityInfo {
}
