/*
 * Empty class; its type alone is what subscribers can distinguish.
 */
package mobi.pelridex.zhy.events;

public class LoginEvent {
}
