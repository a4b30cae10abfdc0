/*
 * Unit tests of BiSolver's static methods: convert takes an equation and two bounds, null for a
 * General search, and returns the answer as text, while f evaluates an expression at a given X.
 */
package com.jalnolor.math.nonlinearsolverfree.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BiSolverTest {

    static final String FORMAT = "Incorrect format for Equation.Please check help";

    static void root(String expected, String answer) {
        // Only the leading digits are compared, so later digits of the root may differ.
        assertTrue(answer, answer.startsWith("Root obtained: " + expected));
    }

    @Test
    public void rejectsEquationsOutOfFormat() {
        String[] wrong = {"(X+1", "X+1)", "*X", "^X", "X+", "X-", "X+*2", "X*-2", "(*X)", "Sin()+X", "(X)2", "Y+X", "3Sin(X)"};
        for (String equation : wrong) {
            // Null bounds ask for a General search; each malformed equation must give the format
            // message instead of a root.
            assertEquals(equation, FORMAT, BiSolver.convert(equation, null, null));
        }
    }

    @Test
    public void evaluatesOperatorsFunctionsAndSigns() throws Exception {
        assertEquals(14.0, BiSolver.f("2+3*4", 0), 1e-12);
        assertEquals(5.0, BiSolver.f("10-2-3", 0), 1e-12);
        assertEquals(-5.0, BiSolver.f("-3-2", 0), 1e-12);
        assertEquals(70.0, BiSolver.f("(2+(3*X))*5", 4), 1e-12);
        assertEquals(8.0, BiSolver.f("X/2*2", 8), 1e-12);
        assertEquals(40.0, BiSolver.f("(2)*20", 0), 1e-12);
        // (-2.5)^-2 is 1/6.25 = 0.16.
        assertEquals(0.16, BiSolver.f("X^(-2)", -2.5), 1e-12);
        assertEquals(6.25, BiSolver.f("X^2", -2.5), 1e-12);
        // At 0: 2 + 2 - 0 - 1 - 1 + 0 + 0 = 2, with e(2) read as e squared.
        assertEquals(2.0, BiSolver.f("ln(e(2))+Log(100)-Sin(0)-Cos(0)-Cosh(0)+Sinh(0)+Tanh(0)", 0), 1e-12);
        // At X = 1: π/2 + π/4 + 0.
        assertEquals(Math.PI / 2 + Math.PI / 4, BiSolver.f("Sin-1(X)+Tan-1(X)+Cos-1(X)", 1), 1e-12);
    }

    @Test
    public void generalSearchWidensItsIntervalStageByStage() {
        root("2.0", BiSolver.convert("X^2-4", null, null));
        root("-3.0", BiSolver.convert("X+3", null, null));
        // Two roots in one integer step: found by the scan of 0 to 6.28
        root("4.29999", BiSolver.convert("(X-4.3)*(X-4.6)", null, null));
        root("5.3000", BiSolver.convert("(X-5.3)*(X-5.6)", null, null));
        // Beyond the integer steps: the powers of ten
        root("141.4213", BiSolver.convert("X*X-20000", null, null));
        assertEquals("Root cannot be found", BiSolver.convert("X^2+1", null, null));
    }

    @Test
    public void specificSearchScansBetweenTheBoundsInEitherOrder() {
        root("0.8458", BiSolver.convert("Sin(10*X)+Cos(3*X)", "0.785", "1.57"));
        // Bounds in reverse order are accepted; between -3 and 5 the root reported is -2.0.
        root("-2.0", BiSolver.convert("X^2-4", "5", "-3"));
        // A root lying exactly on a bound is found.
        root("2.0", BiSolver.convert("X-2", "2", "3"));
        assertEquals("Root cannot be found in between: 0.0 and 5.0", BiSolver.convert("X^2+1", "0", "5"));
        // A sign change that is a jump, not a root
        assertEquals("Root cannot be found", BiSolver.convert("1/X", "-1", "2"));
    }
}
