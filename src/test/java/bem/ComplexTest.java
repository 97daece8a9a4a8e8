/*
 * Checks Complex.gauss, which solves an augmented matrix in place, leaving the solution in the
 * last column and returning 0 or a negative code, and Complex.abs.
 */
package bem;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ComplexTest {

  @Test
  public void gaussSolvesAComplexSystem() {
    // (1+i)x + 2y = 6+2i and 3x + (4-i)y = 12-i, solved by x = 1-i, y = 2+i
    Complex[][] c = {
      {new Complex(1, 1), new Complex(2, 0), new Complex(6, 2)},
      {new Complex(3, 0), new Complex(4, -1), new Complex(12, -1)}};
    // x is read from row 0 and y from row 1.
    assertEquals(0, Complex.gauss(c, 2));
    assertEquals(1.0, c[0][2].re, 1e-12);
    assertEquals(-1.0, c[0][2].im, 1e-12);
    assertEquals(2.0, c[1][2].re, 1e-12);
    assertEquals(1.0, c[1][2].im, 1e-12);
  }

  @Test
  public void gaussAnswersItsErrorPathsWithCodes() {
    // For n of 2, one row or two columns gives -1000; n of 0 gives 0.
    assertEquals(-1000, Complex.gauss(new Complex[1][3], 2));
    assertEquals(-1000, Complex.gauss(new Complex[2][2], 2));
    assertEquals(0, Complex.gauss(new Complex[0][1], 0));
    Complex[][] c = {
      {new Complex(), new Complex(1), new Complex(1)},
      {new Complex(1), new Complex(), new Complex(2)}};
    // A zero first diagonal entry gives -1.
    assertEquals(-1, Complex.gauss(c, 2));
  }

  @Test
  public void absScalesByTheLargerPartAndIsZeroAtZero() {
    assertEquals(0.0, Complex.abs(new Complex()), 0.0);
    assertEquals(5.0, Complex.abs(new Complex(3, 4)), 1e-12);
    assertEquals(5.0, Complex.abs(new Complex(4, 3)), 1e-12);
  }
}
