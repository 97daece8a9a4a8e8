/*
 * Mutable complex number whose arithmetic overwrites the receiver: one-argument forms fold the
 * argument into it, and two-argument forms store a op b in it. It also holds static accessors and
 * an elimination solver for augmented complex matrices. Because values change in place, a caller
 * that needs an operand later copies it first with the copy constructor.
 */
package bem;

public class Complex {

  double re;
  double im;

  public Complex() {
    this(0.0, 0.0);
  }

  public Complex(double re, double im) {
    this.re = re;
    this.im = im;
  }

  public Complex(int x, int y) {
    this((double)x, (double)y);
  }
  
  public Complex(Complex c) {
    this.re = c.re;
    this.im = c.im;
  }
  
  public Complex(double a) {
    this(a, 0.0);
  }
  
  public Complex(int a) {
    this(a, 0.0);
  }
  
  public static double re(Complex c) {
    return c.re;
  }

  public static double im(Complex c) {
    return c.im;
  }

  public static double abs(Complex c) {
    return c.Abs();
  }
  
  public static double arg(Complex c) {
    return c.Arg();
  }
  
  public void setExp(Complex c) {
    double x = Math.exp(c.re);
    re = x * Math.cos(c.im);
    im = x * Math.sin(c.im);
  }

  public double Re() {
    return re;
  }

  public double Im() {
    return im;
  }

  /**
   * Takes the larger part times sqrt(1 + ratio squared), which keeps large parts from overflowing
   * when squared; e.g. (3, 4) gives 4 * sqrt(1 + 0.5625) = 5.
   */
  public double Abs() {
    if (re == 0.0 && im == 0.0) {
      return 0.0;
    }
    double x = Math.abs(re);
    double y = Math.abs(im);
    double t;
    if (x > y) {
      t = x;
      x = y / x;
    } else {
      t = y;
      x = x / y;
    }
    return t * Math.sqrt(1.0 + x * x);
  }

  public double Arg() {
    if (re == 0.0 && im == 0.0) {
      return 0.0;
    }
    return Math.atan2(im, re);
  }

  public void set(Complex c) {
    re = c.Re();
    im = c.Im();
  }
  
  public void set(double x, double y) {
    re = x;
    im = y;
  }
 
  public void setConjugate(Complex c) {
    re = c.Re();
    im = -c.Im();
  }

  public void add(Complex a, Complex b){
    re = a.re + b.re;
    im = a.im + b.im;
  }
  
  public void add(Complex a, double b) {
    re = a.re + b;
    im = a.im;
  }
  
  public void add(Complex c) {
    re += c.re;
    im += c.im;
  }
  
  public void add(double c) {
    re += c;
  }
  public void sub(Complex a, Complex b){
    re = a.re - b.re;
    im = a.im - b.im;
  }
  
  public void sub(Complex c) {
    re -= c.re;
    im -= c.im;
  }
  
  public void mul(Complex x, Complex y) {
    re = x.re * y.re - x.im * y.im;
    im = x.re * y.im + x.im * y.re;
  }
  
  public void mul(Complex c) {
    // re is saved first because it is overwritten before the imaginary part needs it.
    double t = re;
    re = t * c.re - im * c.im;
    im = t * c.im + im * c.re;
  }
  
  public void mul(double a) {
    re *= a;
    im *= a;
  }
  
  /**
   * Divides by the larger part so the ratio t stays at most 1 in size; e.g. 2+i gives t = 0.5 and
   * d = 0.4, so the result is 0.4 - 0.2i.
   */
  public void setInverse(Complex c) {
    double d, t;
    if (Math.abs(c.re) > Math.abs(c.im)) {
      t = c.im / c.re;
      d = 1.0/(c.re * (1.0 + t * t));
      re = d;
      im = -d * t;
    }
    else {
      t = c.re / c.im;
      d = 1.0/(c.im * (1.0 + t * t));
      re = d * t;
      im = -d;
    }
  }
  
  /**
   * Uses the same larger-part scaling as setInverse, so no squared modulus of y is formed.
   */
  public void div(Complex x, Complex y) {
    double ar, ai, d, t;
    if (Math.abs(y.re) > Math.abs(y.im)) {
      d = 1.0/y.re;
      t = y.im * d;
      d = d/(1.0 + t * t);
      ar = x.re * d;
      ai = x.im * d;
    }
    else {
      d = 1.0/y.im;
      t = -y.re * d;
      d  = d/(1.0 + t * t);
      ar = x.im * d;
      ai = -x.re * d;
    }
    re = ar + ai * t;
    im = ai - ar * t;
  }
  
  public void div(Complex y) {
    double ar, ai, d, t;
    if (Math.abs(y.re) > Math.abs(y.im)) {
      d = 1.0/y.re;
      t = y.im * d;
      d = d/(1.0 + t * t);
      ar = re * d;
      ai = im * d;
    }
    else {
      d = 1.0/y.im;
      t = -y.re * d;
      d  = d/(1.0 + t * t);
      ar = im * d;
      ai = -re * d;
    }
    re = ar + ai * t;
    im = ai - ar * t;
  }
  
  /**
   * Uses repeated squaring: x^n = (x^2)^(n/2), times x once more when n is odd. E.g. n = 5 squares
   * x, raises that to the 2nd power for x^4, then multiplies by x. A negative n inverts the
   * positive power.
   */
  public void setPow(Complex x, int n) {
    if (n == 0) {
      re = 1.0;
      im = 0.0;
      return;
    }
    else if (n < 0) {
      Complex t = new Complex(0, 0);
      t.setPow(x, -n);
      setInverse(t);
      return;
    }
    else if (n == 1) {
      re = x.re;
      im = x.im;
      return;
    }
    Complex t = new Complex(x);
    t.mul(x);
    t.setPow(t, n/2);
    if (n % 2 == 1) t.mul(x);
    re = t.re;
    im = t.im;
  }

  /**
   * Solves neq equations by elimination without row exchanges; column neq is the right-hand side
   * and holds the solution when 0 is returned. It returns -1000 when the array is too small and
   * -(n+1) when row n's pivot has modulus below 1e-6. Entries change in place, and the part left
   * of the diagonal is not cleared.
   */
  static public int gauss(Complex[][] c, int neq) {
    if (c.length < neq) return -1000;
    if (neq > 0 && c[0].length <= neq) return -1000;
    for (int n = 0; n < neq; n++) {
      Complex wrk = new Complex();
      if (Complex.abs(c[n][n]) < 1.0E-6) {
        return -(n+1);
      }
      wrk.setInverse(c[n][n]);
      // Row n is scaled by the pivot's inverse; the diagonal itself is not updated and counts as 1
      // from here on.
      for (int k = n + 1; k <= neq; k++) {
        c[n][k].mul(wrk);
      }
      for (int m = n + 1; m < neq; m++) {
        wrk.set(c[m][n]);
        for (int k = n + 1; k <= neq; k++) {
          Complex t = new Complex(wrk);
          t.mul(c[n][k]);
          c[m][k].sub(t);
        }
      }
    }
    // Back substitution: each value solved from the bottom up is removed from the right-hand sides
    // of the rows above, so row 0 is done once the loop ends.
    for (int n = neq - 1; n > 0; n--) {
      Complex wrk = new Complex(c[n][neq]);
      for (int k = 0; k < n; k++) {
        Complex t = new Complex(wrk);
        t.mul(c[k][n]);
        c[k][neq].sub(t);
      }
    }
    return 0;
  }
}
