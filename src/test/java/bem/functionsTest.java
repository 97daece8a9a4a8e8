/*
 * Compares besselJ0 and besselY0 with tabulated values to six decimals.
 */
package bem;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class functionsTest {

  @Test
  public void besselMatchesTablesOnBothSidesOfThree() {
    // Arguments 1 and 5 lie on either side of 3.
    assertEquals(0.7651977, functions.besselJ0(1), 1e-6);
    assertEquals(0.0882570, functions.besselY0(1), 1e-6);
    assertEquals(-0.1775968, functions.besselJ0(5), 1e-6);
    assertEquals(-0.3085176, functions.besselY0(5), 1e-6);
  }
}
