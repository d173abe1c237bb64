package de.selnotec.epdf.creator.table;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * A format wrapper for columns containing boolean values that uses the letter 
 * "X" (default) as value for <code>true</code> and an empty string (default) for 
 * <code>false</code>.
 *
 */
public class BooleanFormatWrapper extends Format
{
  private String trueValue;
  private String falseValue;

  /**
   * Creates a new <code>BooleanFormatWrapper</code> with values "X" and empty string as 
   * value for <code>true</code> and <code>false</code>. 
   */
  public BooleanFormatWrapper()
  {
    trueValue="X";
    falseValue="";
  }

  /**
   * Creates a new <code>BooleanFormatWrapper</code> with the given values for 
   * <code>true</code> and <code>false</code>.
   * 
   * @param trueval value for <code>true</code>
   * @param falseval value for <code>false</code>
   */
  public BooleanFormatWrapper(String trueval, String falseval)
  {
    trueValue=trueval;
    falseValue=falseval;
  }

  //format boolean values
  @Override
  public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos)
  {
    // A null value appends nothing. Any other non-Boolean value throws a ClassCastException, and
    // null display values are written as empty strings.
    if(obj!=null)
      if((Boolean)obj)
        toAppendTo.append(trueValue!=null?trueValue:"");
      else
        toAppendTo.append(falseValue!=null?falseValue:"");
    return toAppendTo;
  }

  //parse boolean values
  @Override
  public Object parseObject(String source, ParsePosition status)
  {
    // Only an exact match with the true value gives true. Every other string, including the false
    // value, gives false, and a null true value always gives false. The whole string is taken.
    status.setIndex(source.length());
    return source.equals(trueValue);
  }
}
