/*
 * Solves a one-variable equation written as text, f(X) = 0, and reports the root as a message
 * string. The three-argument convert validates the text and finds an interval whose ends give f
 * values of opposite sign. It searches fixed candidate pairs when no interval is passed, and
 * otherwise scans the given one; it then bisects that interval. f puts a value in place of each
 * uppercase X and passes the text to the two-argument convert, a recursive evaluator that performs
 * one operation, writes its value back into the text and evaluates the new text again.
 * splitterfront and splitterk find the left and right operand around an operator, confloatval
 * tests whether a piece is a plain number, and every explicit format check sets the shared _status
 * flag to false before throwing.
 */
package com.jalnolor.math.nonlinearsolverfree.calc;

public class BiSolver {
	
 /**
  * Starts true and is set to false just before each explicit format exception thrown in this
  * class.
  */
 static boolean _status = true;
 
 /**
  * t1 is the equation with X as the variable; t2 and t3 bound the search interval, and a null t2
  * means no interval, so t3 is then ignored. Returns "Root obtained: " plus the root, a "Root
  * cannot be found" message, or the format message in result when any exception escapes
  * validation, search or evaluation.
  */
 public static String convert(String t1, String t2, String t3)
  {
   // del is the tolerance: a value of f whose magnitude is at or below it counts as a root, both
   // in the interval tests and in the bisection stop.
   double minc, maxc, del = 0.0000001;
   // x1 and x3 are the current interval ends, starting at 1 and 0; xa is the latest bisection
   // midpoint.
   double x1 = 1, x2, dum1, dum2, x3 = 0, xa = 1; 
   // The bisection loop stops once iterations exceeds iterstop, so at most 101 midpoints are
   // tried.
   x2 = x3 - x1; int i, iterations = 0, iterstop = 100;
   
   // result keeps this message unless a later step replaces it, so the catch at the end returns it
   // for any failure.
   String str1 = t1, str2, str3, result="Incorrect format for Equation.Please check help";
   int openb=0, closeb=0;
   int f1;
   boolean f2, f3, f4, f5, f6;
   
   try
   {
   
   f1 = 0;
   str2 = str1;
   // Counts "(" by finding one and cutting the text after it; indexOf returning -1 ends the loop.
   while (f1 >= 0)
   {
   f1 = str2.indexOf("(");
   if (f1 >= 0)
   {
   openb = openb + 1;
   str2 = str2.substring(f1+1);
   }
   }
   
   
   f1 = 0;
   str2 = str1;
   while (f1 >= 0)
   {
   f1 = str2.indexOf(")"); 
   if (f1 >= 0)
   {
   closeb = closeb + 1; 
   str2 = str2.substring(f1+1);
   }
   }
   
   // Only the two totals are compared; where each bracket may stand is left to the rules below.
   if (closeb != openb)
   {
	   _status = false;
    throw new Exception();
   } 
      
   // A leading "-" is allowed, as the sign of the first term.
   f2 = str1.startsWith("^");
   f3 = str1.startsWith("+");
   f4 = str1.startsWith("*");
   f5 = str1.startsWith("/");
   if ((f2 || f3 || f4 || f5))
   {
	   _status = false;
   throw new Exception();
   }
   
   // A trailing operator would leave its right operand empty.
   f2 = str1.endsWith("^");
   f3 = str1.endsWith("-");
   f4 = str1.endsWith("+");
   f5 = str1.endsWith("*");
   f6 = str1.endsWith("/");
   
   if (f2 || f3 || f4 || f5 || f6 )
   {
	 _status = false;
  throw new Exception();
   }
   
   
  // ")" must be followed by an operator, another ")" or the end of the equation.
  // "+", "-", "*", "/" and "^" must not be followed by ")" or another operator,
  // and must not be preceded by another operator ("+", "*", "/" and "^" also not by "(").
    
  
   f1 = 0;
   str2 = str1;
   while (f1 >= 0)
   {
   // When no ")" is left, f1 is -1 and substring(0) leaves str2 unchanged, so the loop exits.
   f1 = str2.indexOf(")"); 
   if (f1 >= 0)
   {
	   str3 = str2.substring(f1+1);
   if  ( !str3.startsWith("+") && !str3.startsWith("-") && !str3.startsWith("/") && !str3.startsWith("*") && !str3.startsWith("^") && !str3.startsWith(")") && str3.length()!=0  )
   {
	   _status = false;
   throw new Exception();   	
   }
   }
   
   str2 = str2.substring(f1+1);
   }
   
   f1 = 0;
   str2=str1;
   while (f1 >= 0)
   {
   // f1 is relative to str2, the text after the previous "+", so the test for the character before
   // this "+" only runs when that character lies inside the remainder; two adjacent "+" are
   // already rejected by the test for the character after.
   f1 = str2.indexOf("+"); 
   if (f1 >= 0)
   {
	   str3 = str2.substring(f1+1);
   if  ( str3.startsWith(")") || str3.startsWith("+") || str3.startsWith("-") || str3.startsWith("*") || str3.startsWith("^") || str3.startsWith("/")  )
   {
	   _status = false;
   throw new Exception();   	
   }
   }
   
   if (f1 >= 1)
   {
   str3 = str2.substring(f1-1);
   if  ( str3.startsWith("(") || str3.startsWith("+") || str3.startsWith("-") || str3.startsWith("*") || str3.startsWith("^") || str3.startsWith("/")  )
   {
	   _status = false;
   throw new Exception();   	
   }   
   }
   str2 = str2.substring(f1+1);
   }
   
   f1 = 0;
   str2 = str1;
   while (f1 >= 0)
   {
   // Unlike the other operators, "-" may follow "(" as a sign, so "(-X)" passes; "2*-3" is still
   // rejected by the "*" rule below.
   f1 = str2.indexOf("-"); 
   if (f1 >= 0)
   {
	   str3 = str2.substring(f1+1);
   if  ( str3.startsWith(")") || str3.startsWith("+") || str3.startsWith("-") || str3.startsWith("*") || str3.startsWith("^") || str3.startsWith("/")  )
   {
	   _status = false;
   throw new Exception();   	
   }
   }
   
   if (f1 >= 1)
   {
   str3 = str2.substring(f1-1);
   if  ( str3.startsWith("+") || str3.startsWith("-") || str3.startsWith("*") || str3.startsWith("^") || str3.startsWith("/")  )
   {
	   _status = false;
   throw new Exception();   	
   }   
   }
   
   str2 = str2.substring(f1+1);
   }
   
   
   f1 = 0;
   str2 = str1;
   while (f1 >= 0)
   {
   f1 = str2.indexOf("*"); 
   if (f1 >= 0)
   {
	   str3 = str2.substring(f1+1);
   if  ( str3.startsWith(")") || str3.startsWith("+") || str3.startsWith("-") || str3.startsWith("*") || str3.startsWith("^") || str3.startsWith("/")  )
   {
	   _status = false;
   throw new Exception();   	
   }
   }
   
   if (f1 >= 1)
   {
   str3 = str2.substring(f1-1);
   if  ( str3.startsWith("(") || str3.startsWith("+") || str3.startsWith("-") || str3.startsWith("*") || str3.startsWith("^") || str3.startsWith("/")  )
   {
	   _status = false;
   throw new Exception();   	
   }   
   }
   
   str2 = str2.substring(f1+1);
   }
   
   f1 = 0;
   str2 = str1;
   while (f1 >= 0)
   {
   f1 = str2.indexOf("/"); 
   if (f1 >= 0)
   {
	   str3 = str2.substring(f1+1);
   if  ( str3.startsWith(")") || str3.startsWith("+") || str3.startsWith("-") || str3.startsWith("*") || str3.startsWith("^") || str3.startsWith("/")  )
   {
	   _status = false;
   throw new Exception();   	
   }
   }
   
   if (f1 >= 1)
   {
   str3 = str2.substring(f1-1);
   if  ( str3.startsWith("(") || str3.startsWith("+") || str3.startsWith("-") || str3.startsWith("*") || str3.startsWith("^") || str3.startsWith("/")  )
   {
	   _status = false;
   throw new Exception();   	
   }   
   }
   
   str2 = str2.substring(f1+1);
   }
   
   f1 = 0;
   str2 = str1;
   while (f1 >= 0)
   {
   f1 = str2.indexOf("^"); 
   if (f1 >= 0)
   {
	   str3 = str2.substring(f1+1);
   if  ( str3.startsWith(")") || str3.startsWith("+") || str3.startsWith("-") || str3.startsWith("*") || str3.startsWith("^") || str3.startsWith("/")  )
   {
	   _status = false;
   throw new Exception();   	
   }
   }
   
   if (f1 >= 1)
   {
   str3 = str2.substring(f1-1);
   if  ( str3.startsWith("(") || str3.startsWith("+") || str3.startsWith("-") || str3.startsWith("*") || str3.startsWith("^") || str3.startsWith("/")  )
   {
	   _status = false;
   throw new Exception();   	
   }   
   }
   
   str2 = str2.substring(f1+1);
   }
   

   // Each candidate pair replaces x1 and x3 only while the current pair is still unusable, so the
   // first usable pair found is kept through the later stages.
   if (t2 == null)
   {

   // no interval given: search for one where the sign changes
   dum1 = f(str1,x1);
   dum2 = f(str1,x3);
   // A pair is unusable when f(x1) and f(x3) have the same sign or either is infinite or NaN,
   // unless one of them is already within del of zero; NaN is tested separately because NaN > del
   // is false and a NaN must not count as a root.
   if ( (( (dum1*dum2) > 0 ) || Double.isInfinite(Math.abs(dum1)) || Double.isInfinite(Math.abs(dum2)) || 
   Double.isNaN(Math.abs(dum1)) || Double.isNaN(Math.abs(dum2)))
   && (Math.abs(dum1)>del || Double.isNaN(Math.abs(dum1)))
   && (Math.abs(dum2)>del || Double.isNaN(Math.abs(dum2))))
   {
   // Second candidate: the ends 1 and -1, spanning the first pair [0, 1] on both sides.
   x1 = 1;
   x3 = -1; 
   }
   
   dum1 = f(str1,x1);
   dum2 = f(str1,x3);
   if ( (( (dum1*dum2) > 0 ) || Double.isInfinite(Math.abs(dum1)) || Double.isInfinite(Math.abs(dum2)) || 
   Double.isNaN(Math.abs(dum1)) || Double.isNaN(Math.abs(dum2)))
   && (Math.abs(dum1)>del || Double.isNaN(Math.abs(dum1)))
   && (Math.abs(dum2)>del || Double.isNaN(Math.abs(dum2))))
   {
   // Tries unit intervals outward: for each i the pair [i, i+1], then [-i, -i-1], up to [199, 200]
   // and [-199, -200]. For "X-3", [1, 0] and [1, -1] are unusable; at i = 2 the pair [2, 3] is
   // kept because f(3) = 0, and the break test ends the loop.
   for (i=0;i<200;i++)
   {
   
   dum1 = f(str1,x1);
   dum2 = f(str1,x3);
   if ( (( (dum1*dum2) > 0 ) || Double.isInfinite(Math.abs(dum1)) || Double.isInfinite(Math.abs(dum2)) || 
   Double.isNaN(Math.abs(dum1)) || Double.isNaN(Math.abs(dum2)))
   && (Math.abs(dum1)>del || Double.isNaN(Math.abs(dum1)))
   && (Math.abs(dum2)>del || Double.isNaN(Math.abs(dum2))))   
   {
   x1 = i;
   x3 = i+1;
   }   
   
   dum1 = f(str1,x1);
   dum2 = f(str1,x3);
   if ( (( (dum1*dum2) > 0 ) || Double.isInfinite(Math.abs(dum1)) || Double.isInfinite(Math.abs(dum2)) || 
   Double.isNaN(Math.abs(dum1)) || Double.isNaN(Math.abs(dum2)))
   && (Math.abs(dum1)>del || Double.isNaN(Math.abs(dum1)))
   && (Math.abs(dum2)>del || Double.isNaN(Math.abs(dum2))))   
   {
   x1 = -i;
   x3 = -i-1;
   } 
   
   dum1 = f(str1,x1);
   dum2 = f(str1,x3);
   // The break test uses the plain product, so a NaN product alone never breaks the loop while a
   // zero product does.
   if ( ((dum1*dum2) <= 0 ) || (Math.abs(dum1)<=del ) || (Math.abs(dum2)<=del )) break;
   }   
   }
   
   
   dum1 = f(str1,x1);
   dum2 = f(str1,x3);
   if ( (( (dum1*dum2) > 0 ) || Double.isInfinite(Math.abs(dum1)) || Double.isInfinite(Math.abs(dum2)) || 
   Double.isNaN(Math.abs(dum1)) || Double.isNaN(Math.abs(dum2)))
   && (Math.abs(dum1)>del || Double.isNaN(Math.abs(dum1)))
   && (Math.abs(dum2)>del || Double.isNaN(Math.abs(dum2))))
   {
   // Next fallback, the window from 0 to 6.28; minc and maxc fix the slice origin and width before
   // x1 and x3 start moving.
   x1 = 0;
   x3 = 6.28;
   minc = Math.min(x1,x3);
   maxc = Math.max(x1,x3);
   // Scans the window in slices of one hundredth (width 0.0628) from [0, 0.0628], as the specific
   // search does.
   for (f1=1;f1<100;f1++)
   {
   dum1 = f(str1,x1);
   dum2 = f(str1,x3);
   if ( (( (dum1*dum2) > 0 ) || Double.isInfinite(Math.abs(dum1)) || Double.isInfinite(Math.abs(dum2)) || 
   Double.isNaN(Math.abs(dum1)) || Double.isNaN(Math.abs(dum2)))
   && (Math.abs(dum1)>del || Double.isNaN(Math.abs(dum1)))
   && (Math.abs(dum2)>del || Double.isNaN(Math.abs(dum2))))   
   {
   // Slice f1 runs from (f1-1)/100 to f1/100 of the window, e.g. f1 = 2 gives [0.0628, 0.1256].
   x1 = minc + ( (f1-1)/100.0)*(maxc-minc);
   x3 = minc + (f1/100.0)*(maxc-minc);
   }   
   
   dum1 = f(str1,x1);
   dum2 = f(str1,x3);
   if ( ((dum1*dum2) <= 0 ) || (Math.abs(dum1)<=del ) || (Math.abs(dum2)<=del )) break;
   }   
   }
   
   dum1 = f(str1,x1);
   dum2 = f(str1,x3);
   if ( (( (dum1*dum2) > 0 ) || Double.isInfinite(Math.abs(dum1)) || Double.isInfinite(Math.abs(dum2)) || 
   Double.isNaN(Math.abs(dum1)) || Double.isNaN(Math.abs(dum2)))
   && (Math.abs(dum1)>del || Double.isNaN(Math.abs(dum1)))
   && (Math.abs(dum2)>del || Double.isNaN(Math.abs(dum2))))
   {
   // Widening search: for f1 = 1 to 15 it tries [10^f1, 0] and then [10^f1, -10^f1], growing from
   // [10, 0] to [1e15, -1e15].
   for (f1=1;f1<16;f1++)
   {
   dum1 = f(str1,x1);
   dum2 = f(str1,x3);
   
   if  ( (( (dum1*dum2) > 0 ) || Double.isInfinite(Math.abs(dum1)) || Double.isInfinite(Math.abs(dum2)) || 
   Double.isNaN(Math.abs(dum1)) || Double.isNaN(Math.abs(dum2)))
   && (Math.abs(dum1)>del || Double.isNaN(Math.abs(dum1)))
   && (Math.abs(dum2)>del || Double.isNaN(Math.abs(dum2))))   
   {
   x1 = Math.pow(10,f1);
   x3 = 0;
   }   
   
   dum1 = f(str1,x1);
   dum2 = f(str1,x3);
   if ( (( (dum1*dum2) > 0 ) || Double.isInfinite(Math.abs(dum1)) || Double.isInfinite(Math.abs(dum2)) || 
   Double.isNaN(Math.abs(dum1)) || Double.isNaN(Math.abs(dum2)))
   && (Math.abs(dum1)>del || Double.isNaN(Math.abs(dum1)))
   && (Math.abs(dum2)>del || Double.isNaN(Math.abs(dum2))))   
   {
   x1 = Math.pow(10,f1);
   x3 = -Math.pow(10,f1);
   }   
   
   dum1 = f(str1,x1);
   dum2 = f(str1,x3);
   if ( ((dum1*dum2) <= 0 ) || (Math.abs(dum1)<=del ) || (Math.abs(dum2)<=del )) break;
   }   
   } 
   
   dum1 = f(str1,x1);
   dum2 = f(str1,x3);
   if ( (( (dum1*dum2) > 0 ) || Double.isInfinite(Math.abs(dum1)) || Double.isInfinite(Math.abs(dum2)) || 
   Double.isNaN(Math.abs(dum1)) || Double.isNaN(Math.abs(dum2)))
   && (Math.abs(dum1)>del || Double.isNaN(Math.abs(dum1)))
   && (Math.abs(dum2)>del || Double.isNaN(Math.abs(dum2))))
   {
   // When every search fails, [0, -0.1] is kept without a check; the sign test before bisection
   // then decides whether a root can be found.
   x1 = 0;
   x3 = -0.1;
   } 

   }
   
   else 
   {

   // interval given: scan it in 100 steps for a sign change
   x1 = Double.parseDouble(t2);
   x3 = Double.parseDouble(t3);
   // minc and maxc order the bounds, so t2 may be larger than t3.
   minc = Math.min(x1,x3);
   maxc = Math.max(x1,x3);
   
   dum1 = f(str1,x1);
   dum2 = f(str1,x3);
   if ( (( (dum1*dum2) > 0 ) || Double.isInfinite(Math.abs(dum1)) || Double.isInfinite(Math.abs(dum2)) || 
   Double.isNaN(Math.abs(dum1)) || Double.isNaN(Math.abs(dum2)))
   && (Math.abs(dum1)>del || Double.isNaN(Math.abs(dum1)))
   && (Math.abs(dum2)>del || Double.isNaN(Math.abs(dum2))))
   {
   // Same slice scan as the 6.28 window, over [minc, maxc]; bounds 0 and 10 give slices of width
   // 0.1.
   for (f1=1;f1<100;f1++)
   {
   dum1 = f(str1,x1);
   dum2 = f(str1,x3);
   if ( (( (dum1*dum2) > 0 ) || Double.isInfinite(Math.abs(dum1)) || Double.isInfinite(Math.abs(dum2)) || 
   Double.isNaN(Math.abs(dum1)) || Double.isNaN(Math.abs(dum2)))
   && (Math.abs(dum1)>del || Double.isNaN(Math.abs(dum1)))
   && (Math.abs(dum2)>del || Double.isNaN(Math.abs(dum2))))   
   {
   x1 = minc + ( (f1-1)/100.0)*(maxc-minc);
   x3 = minc + (f1/100.0)*(maxc-minc);
   }   
   
   dum1 = f(str1,x1);
   dum2 = f(str1,x3);
   if ( ((dum1*dum2) <= 0 ) || (Math.abs(dum1)<=del ) || (Math.abs(dum2)<=del )) break;
   }
   }
  
  
  dum1 = f(str1,x1);
  dum2 = f(str1,x3);
  
  if ( (( (dum1*dum2) > 0 ) || Double.isInfinite(Math.abs(dum1)) || Double.isInfinite(Math.abs(dum2)) || 
  Double.isNaN(Math.abs(dum1)) || Double.isNaN(Math.abs(dum2)))
  && (Math.abs(dum1)>del || Double.isNaN(Math.abs(dum1)))
  && (Math.abs(dum2)>del || Double.isNaN(Math.abs(dum2))))
  {
   // Only the interval path returns this message; the search path falls through to the checks
   // below.
   return "Root cannot be found in between: " + minc + " and " + maxc;
  }
  
  } 


      // An end already within del of zero is reported directly, x1 before x3.
      if (Math.abs(f(str1,x1)) <= del) 
      result = "Root obtained: " + x1;
      else if (Math.abs(f(str1,x3)) <= del) 
      result = "Root obtained: " + x3;
      else
      {
      // Bisection needs a strict sign change; a zero product cannot reach here, since an end with
      // f = 0 was reported above.
      if ((f(str1,x1)*f(str1,x3)) < 0) 
      {
      do 
      {           
      // Keeps f(x1) and f(x3) on opposite sides: when f(x1)*f(xa) <= 0 the root lies in [x1, xa],
      // else in [xa, x3]. For "X^2-2" the search keeps [1, 2], and the first midpoint 1.5 gives f
      // = 0.25, so x3 becomes 1.5.
      xa = (x1+x3)/2;
      if ((f(str1,x1)*f(str1,xa)) <= 0)
      {
      x3 = xa;
      x2 = x3 - x1;
      }
      else 
      {
      x1 = xa;
      x2 = x3 - x1;
      }
      iterations++;
      // Stops when the midpoint is within del, or after the 101st midpoint.
      if (del > Math.abs(f(str1,xa)) || iterations > iterstop) break;
                   
      } while (1==1);

      // A midpoint still farther than del from zero after the cap is reported as no root.
      if (Math.abs(f(str1,xa)) <= del) 
      result = "Root obtained: " + xa;
      else
      result = "Root cannot be found";

      }
      else
      {result = "Root cannot be found";
      }

      }

   }
   catch(Exception s)
   {}
   
   
   // Also reached after the catch, which leaves result unchanged, so a failure before a root is
   // set returns the format message.
   return result;
   }
 
 
 /**
  * Every uppercase X is replaced by the text of x1; a negative value is bracketed, so "X-3" at
  * -1.0 becomes "(-1.0)-3" and its "-" reads as a sign after "(". Returns the two-argument convert
  * of that text.
  */
 public static double f(String t1, double x1) throws Exception 
 {
 String st1;
 if (x1 >= 0)
 st1 = t1.replace("X", "" + x1);
 else
 st1 = t1.replace("X", "("+x1+")");
 
 
 return convert(st1,0);
 }
 
 
 /**
  * Evaluates an expression text with no variables. A leading bracket group is reduced first; then
  * one operation is done per call: the first operator of the highest remaining rank is applied to
  * its two operands, its value is written back and the method calls itself on the new text. With
  * no operator left it evaluates a function call, number, bracketed term or special value. An
  * empty text returns num1, which every call in this class passes as 0.
  */
 public static double convert(String t1, double num1) throws Exception
   {  
       
    String str1, str2, str3, kl, tr, ff, comb;
    
    int k, k1, k2, f, x, y, dum;
    
    double val = 0;
    double rep1, rep2, ans;
    
    str1 = t1;
    
  // a leading bracketed group is evaluated first and replaced by its value
  if  (str1.startsWith("(")) 
    {       
    // The loop below grows a prefix of the text until it holds as many "(" as ")", and y ends as
    // the number of ")" up to the bracket that closes the leading "(".
    tr = str1.substring(1,str1.indexOf(")"));
    kl = str1.substring(1,str1.indexOf(")"));       
    dum = str1.indexOf(")"); 
    ff = str1;
    x = 0; y = 1;
    
    // For "(2+(3*4))*5" the prefix grows from "(2+(3*4)" with 2 against 1 to "(2+(3*4))" with 2
    // against 2, leaving y = 2.
    while (x != y)
    {
    x = 0;
    y = 0; 
    f = 0;
    
    while (f >= 0)
    {
    f = tr.indexOf("(");
    if (f >= 0)
    {
    x = x + 1;
	tr = tr.substring(f+1);
    }   
    } 
    
    tr = ff;
    f = 0;
    
    while (f >= 0)
    {
    f = kl.indexOf(")");
    if (f >= 0)
    {
    y = y + 1;
	kl = kl.substring(f+1);
    }   
    } 
    
    kl = ff;
    // More ")" than "(": the prefix is extended to just past the y-th "(".
    if (y > x)
    {
    dum = 0; 
    for (f=1;f<=y;f++)
    {
    dum = dum +  1 + tr.indexOf("(");
	tr = tr.substring(tr.indexOf("(")+1);
    }
    tr = ff.substring(0,dum);
    kl = ff.substring(0,dum);
    } 
    // More "(" than ")": the prefix is cut just past the x-th ")".
    if (x > y)
    {
    dum = 0; 
    for (f=1;f<=x;f++)
    {
    dum = dum +  1 + tr.indexOf(")");
	tr = tr.substring(tr.indexOf(")")+1);
    }
    tr = ff.substring(0,dum);
    kl = ff.substring(0,dum);
    } 
    
    }
    
    // dum walks to the k-th ")" of the whole text, the one closing the leading "("; in the example
    // it ends at index 8.
    k = y;
   
    tr = str1.substring(str1.indexOf(")")+1);
    dum = str1.indexOf(")");
        
    for (f=1;f<k;f++)
    {
    dum = dum +  1 + tr.indexOf(")");
	tr = tr.substring(tr.indexOf(")")+1);
    }
                   
    str2 = str1.substring(1,dum);
    ans = convert(str2,0);
    // Only this group is replaced, and the brackets stay, e.g. "(2+(3*4))*5" becomes "(14.0)*5".
    str1 = "("+ans+str1.substring(dum);   
    }
    
    
 // operators are resolved one at a time in the order ^, then * and / from left to right, -, +;
 // the evaluated part is replaced by its value and the rest is evaluated again
 dum = 0;   
 // Each pass either returns or breaks, so the body runs at most once and the recursive call does
 // the repeating. The first "^" is taken, so "2^3^2" is (2^3)^2 = 64.
 while (dum >= 0)         
 {
    dum = str1.indexOf("^");
    if (dum >= 0)
    {
    // k1 is where the left operand starts and k2 the right operand's length; 1000000 means the
    // operand runs to the end and 0 means it is empty. For "2^3*4", k1 = 0 and k2 = 1, so comb is
    // "2^3".
    k1 = splitterfront(str1.substring(0,dum));
    k2 = splitterk(str1.substring(dum+1));
    
     if (k2 == 0) {
      _status = false;
     throw new Exception();
     } 
     
    if (k2 == 1000000)
    {
    comb = str1.substring(k1);
    kl = str1.substring(dum+1);
    rep2 = convert(kl,0);
    }
    else
    {    	
    comb = str1.substring(k1,dum+k2+1);
    kl = str1.substring(dum+1,dum+k2+1);
    rep2 = convert(kl,0);    
    }
	 
	kl = str1.substring(k1,dum);
	rep1 = convert(kl,0);	
    ans = Math.pow(rep1,rep2);
    
    // An infinite or NaN value is returned at once without writing it into the rest of the text.
    if (!Double.isInfinite(Math.abs(ans)) && !Double.isNaN(Math.abs(ans))) 
    {
    // A negative value is bracketed so its "-" later reads as a sign after "(" rather than a
    // subtraction; "1+2-3" becomes "1+(-1.0)" and then 0.0.
    if (ans >= 0)
    {
    if (k2 == 1000000)
    str1 = str1.replace(comb, ans+"");
    else
    {
    // String.replace changes every match, so replacing only in the prefix that ends at the right
    // operand leaves identical later text alone: "2^2+2^2" becomes "4.0+2^2".
    str3 = str1.substring(0,dum+k2+1);    
    str3 = str3.replace(comb, ans+"");
    kl = str1.substring(dum+k2+1);
    str1 = str3+kl;
    }
    } 
    else
    {
    if (k2 == 1000000)
    str1 = str1.replace(comb, "("+ans+")");
    else
    {
    str3 = str1.substring(0,dum+k2+1);    
    str3 = str3.replace(comb, "("+ans+")");
    kl = str1.substring(dum+k2+1);
    str1 = str3+kl;   
    }
    }
    // "2^3*4" becomes "8.0*4", which evaluates again to 32.0.
    ans = convert(str1,0);   
    }
    
    return ans;
    }
    else
    break;
 }
    
    
	dum = 0;
	while (dum >= 0) 
    {
    dum = str1.indexOf("*");
    // A "/" before the first "*" is resolved first, so "8/2*2" is (8/2)*2.
    if (str1.indexOf("/") >= 0 && str1.indexOf("/") < dum) dum = -1;
	if (dum >= 0)
    {
    // For "2+3*4", k1 = 2 and the right operand runs to the end, so comb is "3*4".
    k1 = splitterfront(str1.substring(0,dum));
    k2 = splitterk(str1.substring(dum+1)); 
    
    if (k2 == 0) {
     _status = false;
    throw new Exception();
    } 
             
    if (k2 == 1000000)
    {
    comb = str1.substring(k1);
    kl = str1.substring(dum+1);
    rep2 = convert(kl,0);
    }
    else
    {    	
    comb = str1.substring(k1,dum+k2+1);
    kl = str1.substring(dum+1,dum+k2+1);
    rep2 = convert(kl,0);     
    }
    
    kl = str1.substring(k1,dum);
    rep1 = convert(kl,0);
    ans = rep1*rep2;
    
    if (!Double.isInfinite(Math.abs(ans)) && !Double.isNaN(Math.abs(ans))) 
    {
    if (ans >= 0)
    {
    if (k2 == 1000000)
    str1 = str1.replace(comb, ans+"");
    else
    {
    str3 = str1.substring(0,dum+k2+1);    
    str3 = str3.replace(comb, ans+"");
    kl = str1.substring(dum+k2+1);
    str1 = str3+kl;
    }
    } 
    else
    {
    if (k2 == 1000000)
    str1 = str1.replace(comb, "("+ans+")");
    else
    {
    str3 = str1.substring(0,dum+k2+1);    
    str3 = str3.replace(comb, "("+ans+")");
    kl = str1.substring(dum+k2+1);
    str1 = str3+kl;   
    }
    }
    ans = convert(str1,0);   
    }    
    return ans;
    }
    else
    break;
    }   
	
	
	dum = 0;
	while (dum >= 0) 
    {
	// Reached when there is no "*" or a "/" stands before the first "*"; the first "/" is taken,
	// so "8/4/2" is (8/4)/2 = 1.0.
	dum = str1.indexOf("/");
	if (dum >= 0)
    {
    k1 = splitterfront(str1.substring(0,dum));
    k2 = splitterk(str1.substring(dum+1));
    
     if (k2 == 0) {
      _status = false;
     throw new Exception();
     } 
     
    if (k2 == 1000000)
    {
    comb = str1.substring(k1);
    kl = str1.substring(dum+1);
    rep2 = convert(kl,0);
    }
    else
    {    	
    comb = str1.substring(k1,dum+k2+1);
    kl = str1.substring(dum+1,dum+k2+1);
    rep2 = convert(kl,0);    
    }
	 
	kl = str1.substring(k1,dum);
	rep1 = convert(kl,0);	
    // Division by zero gives an infinite or NaN value, returned as it is; "1/0+5" evaluates to
    // Infinity.
    ans = rep1/rep2;
    if (!Double.isInfinite(Math.abs(ans)) && !Double.isNaN(Math.abs(ans))) 
    {
    if (ans >= 0)
    {
    if (k2 == 1000000)
    str1 = str1.replace(comb, ans+"");
    else
    {
    str3 = str1.substring(0,dum+k2+1);    
    str3 = str3.replace(comb, ans+"");
    kl = str1.substring(dum+k2+1);
    str1 = str3+kl;
    }
    } 
    else
    {
    if (k2 == 1000000)
    str1 = str1.replace(comb, "("+ans+")");
    else
    {
    str3 = str1.substring(0,dum+k2+1);    
    str3 = str3.replace(comb, "("+ans+")");
    kl = str1.substring(dum+k2+1);
    str1 = str3+kl;   
    }
    }
    ans = convert(str1,0);   
    }

     return ans;
	}
	else
    break;
	}   
	
	
    // a "-" after "E", "n", "s", "(" or at the start is a sign, not a subtraction
    dum = str1.indexOf("-");
    while (dum >= 0) 
    {
    // kl starts at the character before the "-", and is empty for a leading one.
    if (dum >= 1) kl = str1.substring(dum-1); else kl = "";   
    
    // E covers exponents in double text such as 1.0E-7, n and s end the names in Sin-1, Cos-1 and
    // Tan-1, and "(" marks a bracketed negative value.
    if (dum != 0 && !kl.startsWith("E") && !kl.startsWith("n") && !kl.startsWith("s") && !kl.startsWith("(")) 
    {
    k1 = splitterfront(str1.substring(0,dum));
    k2 = splitterk(str1.substring(dum+1)); 
     
     if (k2 == 0) {
      _status = false;
     throw new Exception();
     } 
     
    // splitterfront returns 1 for a text starting with one "-"; resetting to 0 keeps that sign
    // with the left operand, so "-5-3" gives comb "-5-3" and "(-8.0)".
    if (k1 == 1 && str1.startsWith("-")) k1 = 0;
    if (k2 == 1000000)
    {
    comb = str1.substring(k1);
    kl = str1.substring(dum+1);
    rep2 = convert(kl,0);
    }
    else
    {    	
    comb = str1.substring(k1,dum+k2+1);    
    kl = str1.substring(dum+1,dum+k2+1);
    rep2 = convert(kl,0);    
    }
	 
	kl = str1.substring(k1,dum);
	rep1 = convert(kl,0);	
    ans = rep1-rep2;
    
    if (!Double.isInfinite(Math.abs(ans)) && !Double.isNaN(Math.abs(ans))) 
    {
    if (ans >= 0)
    {
    if (k2 == 1000000)
    str1 = str1.replace(comb, ans+"");
    else
    {
    str3 = str1.substring(0,dum+k2+1);    
    str3 = str3.replace(comb, ans+"");
    kl = str1.substring(dum+k2+1);
    str1 = str3+kl;
    }
    } 
    else
    {
    if (k2 == 1000000)
    str1 = str1.replace(comb, "("+ans+")");
    else
    {
    str3 = str1.substring(0,dum+k2+1);    
    str3 = str3.replace(comb, "("+ans+")");
    kl = str1.substring(dum+k2+1);
    str1 = str3+kl;   
    }
    }
    ans = convert(str1,0);   
    }
    
    return ans;
    }
        
    // Sign case: tr is the text after this "-", used to find the next one.
    tr = str1.substring(dum+1);
    
    // k1 here is the length of the operand after the sign, 1000000 when it runs to the end.
    k = dum; k1 = splitterk(str1.substring(dum+1));
    
     if (k1 == 0) {
      _status = false;
     throw new Exception();
     } 
     
    if (k1 >= 0 && k1!=1000000)
    {
    comb = str1.substring(k1);
    }
    else comb = "";
    
    // A "-" at the very start followed by a single operand is negation, computed as -1 times the
    // rest: "-1.0" gives -1.0.
    if ( k ==0 && (k1 == 1000000 || (k1 == str1.length()-1 && comb.startsWith(")") )) )
    {
    rep1 = -1;
    kl = str1.substring(dum+1);
    rep2 = convert(kl,0);
    ans = rep1*rep2;
    return ans;
    }    
    
    // Otherwise dum moves to the next "-" and it is tested; when none is left, control falls
    // through to "+".
    if (tr.indexOf("-") != -1) 
    {
    dum = dum + tr.indexOf("-") + 1;
    } else
    break;
    }    
    
    
    dum = 0;
    // Handled last, after every "-", so all subtractions have become bracketed or plain values by
    // now.
    while (dum >= 0) 
    {
    dum = str1.indexOf("+");
    
    if (dum >= 0)
    {
    k1 = splitterfront(str1.substring(0,dum));
     k2 = splitterk(str1.substring(dum+1)); 
     
     if (k2 == 0) {
      _status = false;
     throw new Exception();
     } 
     
    // For "-2+3" splitterfront gives 1; resetting to 0 makes comb "-2+3" and the result 1.0.
    if (k1 == 1 && str1.startsWith("-")) k1 = 0;
    if (k2 == 1000000)
    {
    comb = str1.substring(k1);
    kl = str1.substring(dum+1);
    rep2 = convert(kl,0);
    }
    else
    {    	
    comb = str1.substring(k1,dum+k2+1);    
    kl = str1.substring(dum+1,dum+k2+1);
    rep2 = convert(kl,0);    
    }
	 
	kl = str1.substring(k1,dum);
	rep1 = convert(kl,0);	
    ans = rep1+rep2;
    
    if (!Double.isInfinite(Math.abs(ans)) && !Double.isNaN(Math.abs(ans))) 
    {
    if (ans >= 0)
    {
    if (k2 == 1000000)
    str1 = str1.replace(comb, ans+"");
    else
    {
    str3 = str1.substring(0,dum+k2+1);    
    str3 = str3.replace(comb, ans+"");
    kl = str1.substring(dum+k2+1);
    str1 = str3+kl;
    }
    } 
    else
    {
    if (k2 == 1000000)
    str1 = str1.replace(comb, "("+ans+")");
    else
    {
    str3 = str1.substring(0,dum+k2+1);    
    str3 = str3.replace(comb, "("+ans+")");
    kl = str1.substring(dum+k2+1);
    str1 = str3+kl;   
    }
    }
    ans = convert(str1,0);   
    }
    
     return ans;
    }
    else
    break;
    }  
    
	
	// no operators left: a function call, a number, a bracketed term or a special value
	if (str1.length() != 0 && str1 != "" && str1 != null)
	{
	// Longer names are tested first in the chain below because Sinh and Sin-1 also begin with Sin;
	// Log is base 10, ln is natural, e is exp, and angles are in radians as in Math.
	if (str1.startsWith("Sinh") || str1.startsWith("Cosh") || str1.startsWith("Tanh") ||    
	str1.startsWith("Sin-1") || str1.startsWith("Cos-1") || str1.startsWith("Tan-1") || 
	str1.startsWith("Sin") || str1.startsWith("Cos") || str1.startsWith("Tan") || 
	str1.startsWith("Log") || str1.startsWith("ln") || str1.startsWith("e") ) 
	{
	// kl is the text between the first "(" and the first ")"; when it is a plain number the
	// function applies directly, as for "Sin(0.5)".
	kl = str1.substring(str1.indexOf("(")+1,str1.indexOf(")"));
	// confloatval throws on an empty text, so "Sin()" is a format error.
	if (confloatval(kl))
	{
	dum = str1.indexOf(")");
	if (str1.startsWith("Sinh"))
	val = Math.sinh(Double.parseDouble(kl));	
	else if (str1.startsWith("Cosh"))
	val = Math.cosh(Double.parseDouble(kl));	
	else if (str1.startsWith("Tanh"))
	val = Math.tanh(Double.parseDouble(kl));	
	else
	if (str1.startsWith("Sin-1"))
	val = Math.asin(Double.parseDouble(kl));	
	else if (str1.startsWith("Cos-1"))
	val = Math.acos(Double.parseDouble(kl));	
	else if (str1.startsWith("Tan-1"))
	val = Math.atan(Double.parseDouble(kl));
	else	
	if (str1.startsWith("Sin"))
	val = Math.sin(Double.parseDouble(kl));
	else if (str1.startsWith("Cos"))
	val = Math.cos(Double.parseDouble(kl));
	else if (str1.startsWith("Tan"))
	val = Math.tan(Double.parseDouble(kl));
	else if (str1.startsWith("Log"))
	val = Math.log10(Double.parseDouble(kl));
	else if (str1.startsWith("ln"))
	val = Math.log(Double.parseDouble(kl));
	else
	if (str1.startsWith("e"))
	val = Math.exp(Double.parseDouble(kl));	
	
	}
	else
	{
	// The argument holds further brackets: the same prefix count as for a leading group finds the
	// ")" that closes the function's "(".
	tr = str1.substring(str1.indexOf("("),str1.indexOf(")"));	
    dum = str1.indexOf(")"); 
    ff = str1;
    kl = tr;
    x = 0; y = 1;
    
    while (x != y)
    {
    x = 0;
    y = 0; 
    f = 0;
    
    while (f >= 0)
    {
    f = tr.indexOf("(");
    if (f >= 0)
    {
    x = x + 1;
	tr = tr.substring(f+1);
    }   
    } 
    
    tr = ff;
    f = 0;
    
    while (f >= 0)
    {
    f = kl.indexOf(")");
    if (f >= 0)
    {
    y = y + 1;
	kl = kl.substring(f+1);
    }   
    } 
    
    kl = ff;
    if (y > x)
    {
    dum = 0; 
    for (f=1;f<=y;f++)
    {
    dum = dum +  1 + tr.indexOf("(");
	tr = tr.substring(tr.indexOf("(")+1);
    }
    tr = ff.substring(0,dum);
    kl = tr;
    } 
    if (x > y)
    {
    dum = 0; 
    for (f=1;f<=x;f++)
    {
    dum = dum +  1 + tr.indexOf(")");
	tr = tr.substring(tr.indexOf(")")+1);
    }
    tr = ff.substring(0,dum);
    kl = tr;
    } 
    
    }
    
    k = y; 

    str3 = str1.substring(str1.indexOf(")")+1);
    dum = str1.indexOf(")"); 
        
    for (f=1;f<k;f++)
    {
	dum = dum +  1 + str3.indexOf(")");
	str3 = str3.substring(str3.indexOf(")")+1);
    }
    
    // kl is the whole argument, evaluated recursively before the function applies.
    kl = str1.substring(str1.indexOf("(")+1,dum);
					    
	if (str1.startsWith("Sinh"))
	val = Math.sinh(convert(kl,0));	
	else if (str1.startsWith("Cosh"))
	val = Math.cosh(convert(kl,0));	
	else if (str1.startsWith("Tanh"))
	val = Math.tanh(convert(kl,0));
	else	
	if (str1.startsWith("Sin-1"))
	val = Math.asin(convert(kl,0));	
	else if (str1.startsWith("Cos-1"))
	val = Math.acos(convert(kl,0));	
	else if (str1.startsWith("Tan-1"))
	val = Math.atan(convert(kl,0));
	else
	if (str1.startsWith("Sin"))
	val = Math.sin(convert(kl,0));
	else if (str1.startsWith("Cos"))
	val = Math.cos(convert(kl,0));
	else if (str1.startsWith("Tan"))
	val = Math.tan(convert(kl,0));
	else if (str1.startsWith("Log"))
	val = Math.log10(convert(kl,0));
	else if (str1.startsWith("ln"))
	val = Math.log(convert(kl,0));
	else
	if (str1.startsWith("e"))
	val = Math.exp(convert(kl,0));
		
	}
	str1.replace(kl,val+"");
	}
	
	else if (str1.startsWith("1") || str1.startsWith("2") || str1.startsWith("3") || str1.startsWith("4") || str1.startsWith("5") || str1.startsWith("6") || 
	str1.startsWith("7") || str1.startsWith("8") || str1.startsWith("9") || str1.startsWith("0"))  
	{
	// A text starting with a digit must parse entirely as a double, else it is a format error.
	if (confloatval(str1))
	{
    val = Double.parseDouble(str1);
    }
    else
    {
     _status = false;
    throw new Exception();
    }
	}
	
	else if  (str1.startsWith("(")) 
    {
    // A bracketed term, such as "(-8.0)" left by a negative value, is matched as for a leading
    // group and its inside evaluated.
    tr = str1.substring(1,str1.indexOf(")"));
    kl = str1.substring(1,str1.indexOf(")"));       
    dum = str1.indexOf(")"); 
    ff = str1;
    x = 0; y = 1;
    
    while (x != y)
    {
    x = 0;
    y = 0; 
    f = 0;
    
    while (f >= 0)
    {
    f = tr.indexOf("(");
    if (f >= 0)
    {
    x = x + 1;
	tr = tr.substring(f+1);
    }   
    } 
    
    tr = ff;
    f = 0;
    
    while (f >= 0)
    {
    f = kl.indexOf(")");
    if (f >= 0)
    {
    y = y + 1;
	kl = kl.substring(f+1);
    }   
    } 
    
    kl = ff;
    if (y > x)
    {
    dum = 0; 
    for (f=1;f<=y;f++)
    {
    dum = dum +  1 + tr.indexOf("(");
	tr = tr.substring(tr.indexOf("(")+1);
    }
    tr = ff.substring(0,dum);
    kl = ff.substring(0,dum);
    } 
    if (x > y)
    {
    dum = 0; 
    for (f=1;f<=x;f++)
    {
    dum = dum +  1 + tr.indexOf(")");
	tr = tr.substring(tr.indexOf(")")+1);
    }
    tr = ff.substring(0,dum);
    kl = ff.substring(0,dum);
    } 
    
    }
    
    k = y;
   
    tr = str1.substring(str1.indexOf(")")+1);
    dum = str1.indexOf(")"); 
        
    for (f=1;f<k;f++)
    {
    dum = dum +  1 + tr.indexOf(")");
	tr = tr.substring(tr.indexOf(")")+1);
    }                  
    str2 = str1.substring(1,dum);
            
    val = convert(str2,0);
    str1.replace(str2,val+"");       
    }
	
	else if (str1.equals("Infinity"))
	{
	// These match the text Double uses for special values.
	val = Double.POSITIVE_INFINITY;
	}
	
	else if (str1.equals("-Infinity"))
	{
	val = Double.NEGATIVE_INFINITY;
	}
	
	else if (str1.equals("NaN") || str1.equals("-NaN"))
	{
	val = Double.NaN;
	}
		
	else 
	{
     // Anything else, such as a lowercase x left unreplaced, is a format error.
     _status = false;
    throw new Exception();    
	}

    return val;
	}
                
    // Only an empty text gets here.
    return num1;
   }
   
  /**
   * True when Double.parseDouble accepts the whole text; an empty text is a format error rather
   * than false.
   */
  public static boolean confloatval(String k) throws Exception
  {
    int l = k.length();
    if (l == 0) {
      _status = false;
     throw new Exception();
     } 
    else
    try
    {
    Double.parseDouble(k);
    return true;
    }
    catch(Exception e)
    {return false;}
  }   
  
   
/**
 * Given the text before an operator, returns the index where its left operand starts. A text
 * ending in ")" is walked back to the matching "(" and past any function name in front of it;
 * otherwise the start is just after the last operator or "(", or 0 if there is none.
 */
public static int splitterfront(String dum)
{
   String str1, str2;
   int l, j = 0, m = 0, i, k, k1 = 0, k2 = 0, k3 = 0, k4 = 0, x;
   
   if (dum.endsWith(")"))
   {
   l = dum.length(); x = -1;
   // x starts at -1 for the final ")", falls with each ")" and rises with each "(" read right to
   // left, reaching 0 at the matching "(". substring(k-1, k) is the character at k-1, so k is
   // lowered after the loop to point at that "("; for "Sin(0.5)" it becomes 3.
   for (k=l-1; k>=0; k--)
   {
   str1 = dum.substring( (k-1), (k));
   if (str1.startsWith(")")) x = x - 1;
   if (str1.startsWith("(")) x = x + 1;
   if (x == 0) break; 
   } 
   k = k - 1;
   
   // Steps back over a name touching the "(": three letters for Sin, Cos, Tan and Log, five for
   // the -1 forms, four for the hyperbolic ones, two for ln and one for e; "Sin(0.5)" gives 0.
   if (k >= 3)
   {
   str1 = dum.substring(k-3);
   if (str1.startsWith("Sin") || str1.startsWith("Cos") || str1.startsWith("Tan") || str1.startsWith("Log"))
   k = k - 3;   
   }
   if (k >= 5)
   {
   str1 = dum.substring(k-5);    
   if (str1.startsWith("Sin-1") ||  str1.startsWith("Cos-1") || str1.startsWith("Tan-1")) 
   k = k - 5;    
   }
   
   if (k >= 4)
   {
   str1 = dum.substring(k-4);
   if (str1.startsWith("Sinh") || str1.startsWith("Cosh") || str1.startsWith("Tanh")) 
   k = k - 4;   
   }
   if (k >= 2)
   {
   str1 = dum.substring(k-2);
   if (str1.startsWith("ln")) 
   k = k - 2;      
   }
   if (k >= 1)
   {
   str1 = dum.substring(k-1);
   if (str1.startsWith("e")) 
   k = k - 1;        
   }
   } 
   
   else
   {
   // position just after the last operator or "(" in the string
   i = 0; str1 = dum;
   // k1 adds up the cut offsets, so it ends as the position just after the last "+"; for "2+3", k1
   // = 2.
   while (i >= 0)
   {
   i = str1.indexOf("+");
   str1 = str1.substring(i+1);
   if (i >= 0) k1 = k1 + i + 1;
   }
   
   i = 0; str1 = dum;
   
   // j ends as the position after the last "-", except that a final "-" following E, n or s is
   // skipped and j keeps the position after the "-" before it.
   while (i >= 0)
   {
   i = str1.indexOf("-");
   
   if (i >= 0)
   {
   if (i > 0)
   str2 = str1.substring(i-1); else str2 = "";
  
   str1 = str1.substring(i+1);
   if (!str2.startsWith("E") && !str2.startsWith("n") && !str2.startsWith("s") || str1.indexOf("-") != -1)
   j = j + i + 1;
   }
   }   
   i = 0; str1 = dum;
   while (i >= 0)
   {
   i = str1.indexOf("/");
   str1 = str1.substring(i+1);
   if (i >= 0) m = m + i + 1;
   }
   i = 0; str1 = dum;
   while (i >= 0)
   {
   i = str1.indexOf("*");
   str1 = str1.substring(i+1);
   if (i >= 0) k2 = k2 + i + 1;
   }
   i = 0; str1 = dum;   
   while (i >= 0)
   {
   i = str1.indexOf("^");
   str1 = str1.substring(i+1);
   if (i >= 0) k3 = k3 + i + 1;
   }  
   i = 0; str1 = dum; 
   while (i >= 0)
   {
   i = str1.indexOf("(");
   str1 = str1.substring(i+1);
   if (i >= 0) k4 = k4 + i + 1;
   }
   // The largest value is the latest separator; for "4/2*3" the "*" gives 4, so the operand is
   // "3".
   k = Math.max(Math.max(Math.max(Math.max(Math.max(k1,j),m),k2),k3),k4);
   }
   if (k < 0) k = 0;
   return k;
}

/**
 * Given the text after an operator, returns the right operand's length: up to and including the
 * matching ")" when the text starts with "(" or a function name, else the index of the first
 * operator or ")". 1000000 means the operand runs to the end, and 0 means it is empty, which
 * callers treat as a format error.
 */
public static int splitterk(String dum)
{
   String str1,str2,str4;
   int l, j, m, i, k2, o, x, y;
   
   if (dum.startsWith("(") ||
   dum.startsWith("Sin") ||  
   dum.startsWith("Cos") || 
   dum.startsWith("Tan") ||
   dum.startsWith("Sinh") || 
   dum.startsWith("Cosh") ||  
   dum.startsWith("Tanh") || 
   dum.startsWith("Log") || 
   dum.startsWith("ln") ||
   dum.startsWith("e")
   )
   {
	   
   // length up to and including the matching ")"
   str1 = dum.substring(dum.indexOf("("),dum.indexOf(")"));
   
    // Same prefix count as in convert, but str1 includes the first "(" from the start. For
    // "(3*4)+1" it settles on "(3*4)" with y = 1 and returns 5.
    o = dum.indexOf(")"); 
    str2 = dum;
    str4 = str1;
    x = 0; y = 1;
    
    while (x != y)
    {
    x = 0;
    y = 0; 
    l = 0; 
    
    while (l >= 0)
    {
    l = str1.indexOf("(");
    if (l >= 0)
    {
    x = x + 1;
	str1 = str1.substring(l+1);
    }   
    } 
    
    str1 = str2; 
    
    l = 0;
    while (l >= 0)
    {
    l = str4.indexOf(")");
    if (l >= 0)
    {
    y = y + 1;
	str4 = str4.substring(l+1);
    }   
    } 
    
    str4 = str2;   
    
    if (y > x)
    {
    o = 0; 
    for (l=1;l<=y;l++)
    {
    o = o +  1 + str1.indexOf("(");
	str1 = str1.substring(str1.indexOf("(")+1);
    }
    
    str1 = str2.substring(0,o);
    
    str4 = str2.substring(0,o);    
    } 
    if (x > y)
    {
    o = 0; 
    for (l=1;l<=x;l++)
    {
    o = o +  1 + str1.indexOf(")");
	str1 = str1.substring(str1.indexOf(")")+1);
    }
        
    str1 = str2.substring(0,o);
    
    str4 = str2.substring(0,o);    
    } 
    
    }
        
    i = y;
    
    str1 = dum.substring(dum.indexOf(")")+1);
    o = dum.indexOf(")"); 
        
    for (l=1;l<i;l++)
    {
    o = o +  1 + str1.indexOf(")");
	str1 = str1.substring(str1.indexOf(")")+1);
    }
    
    // o is the index of the matching ")", so o+1 counts that bracket in.
    return o+1;   
   } else
   {
   // position of the first operator or ")", 1000000 if there is none
   i = dum.indexOf("+"); 
   if (i == -1) i = 1000000;
   else
   {
   str1 = dum.substring(i-1);
   if (str1.startsWith("E")) i = 1000000;
   }
      
   // A "-" after E, n or s belongs to a number or a name, so the next "-" after it is used
   // instead, or none.
   j = dum.indexOf("-"); 
    if (j == -1) j = 1000000;
    else
   {
   if (j >= 1)
   {
   str1 = dum.substring(j-1);
   if (str1.startsWith("E") || str1.startsWith("n") || str1.startsWith("s")) 
   {
   str1 = dum.substring(j+1);
   x = str1.indexOf("-");
   if (x != -1) j = j + x + 1;
   else
   j = 1000000;
   }
   }
   }   

   m = dum.indexOf("/"); 
   if (m == -1) m = 1000000;
   
   l = dum.indexOf("*"); 
   if (l == -1) l = 1000000;
      
   k2 = dum.indexOf("^"); 
   if (k2 == -1) k2 = 1000000;
   
   o = dum.indexOf(")"); 
   if (o == -1) o = 1000000; 
   
   // For "3*4" the "*" at index 1 gives 1; for "4" every search fails and 1000000 comes back.
   return Math.min(Math.min(Math.min(i,j),Math.min(m,l)),Math.min(o,k2));
   }
      
}

}
