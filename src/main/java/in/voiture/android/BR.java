/*
 * Fixed integer ids for bindable property names, mapped back by DataBinderMapperImpl.
 */
package in.voiture.android;

public class BR {
  public static final int _all = 0;

  public static final int category = 1;

  public static final int object = 2;
}
