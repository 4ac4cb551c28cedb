package pb;

/**
 * Stand-in for the ad service's mediation adapter creator; it carries nothing.
 */
public class Pe {
}
