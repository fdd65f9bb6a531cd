/*
 * Holds a family of small value holders, each pairing an offset with one stored value and
 * reporting a fixed byte tag through Oe. The five primitive holders return tags 1 to 5 for
 * boolean, int, float, long and double, and the three subclasses of j return 6, 7 and 8. Callers
 * can switch on that tag to tell which concrete holder, and so which value type, they hold.
 */
package com.kwad.sdk.utils.a;

public final class a {

  public static abstract class b_2 {
    /**
     * No base constructor sets this; every subclass constructor shown assigns it first, so it is 0
     * only if a new subclass forgets to.
     */
    public int offset;

    // Type tag identifying the kind of stored value.
    public abstract byte Oe();
  }

  public static final class c_2 extends b_2 {
    public boolean value;

    public c_2(int offset, boolean value) {
      this.offset = offset;
      this.value = value;
    }

    @Override
    public final byte Oe() {
      return 1;
    }
  }

  public static final class f_2 extends b_2 {
    public int value;

    public f_2(int offset, int value) {
      this.offset = offset;
      this.value = value;
    }

    @Override
    public final byte Oe() {
      return 2;
    }
  }

  public static final class e_2 extends b_2 {
    public float value;

    public e_2(int offset, float value) {
      this.offset = offset;
      this.value = value;
    }

    @Override
    public final byte Oe() {
      return 3;
    }
  }

  public static final class g extends b_2 {
    public long value;

    public g(int offset, long value) {
      this.offset = offset;
      this.value = value;
    }

    @Override
    public final byte Oe() {
      return 4;
    }
  }

  public static final class d_2 extends b_2 {
    public double value;

    public d_2(int offset, double value) {
      this.offset = offset;
      this.value = value;
    }

    @Override
    public final byte Oe() {
      return 5;
    }
  }

  /**
   * Adds a start position, an untyped value and the two fields aSs and aSt, all set in one
   * constructor; its subclasses differ only in the tag Oe returns.
   */
  public static abstract class j extends b_2 {
    public int start;
    public Object value;
    public int aSs;
    public boolean aSt;

    public j(int start, int offset, Object value, int aSs, boolean aSt) {
      this.start = start;
      this.offset = offset;
      this.value = value;
      this.aSs = aSs;
      this.aSt = aSt;
    }
  }

  public static final class i extends j {

    /**
     * Accepts only a String, but the inherited field is typed Object, so readers must cast it
     * back.
     */
    public i(int start, int offset, String value, int aSs, boolean aSt) {
      super(start, offset, value, aSs, aSt);
    }

    @Override
    public final byte Oe() {
      return 6;
    }
  }

  public static final class a_2 extends j {

    public a_2(int start, int offset, Object value, int aSs, boolean aSt) {
      super(start, offset, value, aSs, aSt);
    }

    @Override
    public final byte Oe() {
      return 7;
    }
  }

  public static final class h extends j {

    public h(int start, int offset, Object value, int aSs, boolean aSt) {
      super(start, offset, value, aSs, aSt);
    }

    @Override
    public final byte Oe() {
      return 8;
    }
  }
}
