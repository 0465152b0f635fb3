/*
 * Declares an empty public class with no fields or methods.
 */
package in.voiture.android;

public class DataBindingInfo {
}
