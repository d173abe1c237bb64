/*
 * A checked exception for PDF creation that keeps a cause in its own field. getMessage() falls
 * back to the cause's message when its own is empty. The three printStackTrace variants append the
 * cause's trace under a "nested throwable" header, and toString() appends the cause's string.
 */
package de.selnotec.epdf;

import java.io.PrintStream;
import java.io.PrintWriter;

@SuppressWarnings("serial")
public class PdfCreatorException extends Exception
	{

	/**
	 * The cause is kept apart from the standard Throwable cause, which is why the print methods
	 * below write it out themselves.
	 */
	private Throwable nestedThrowable = null;

	public PdfCreatorException()
		{
		this(null, null);
		}

	public PdfCreatorException(String message)
		{
		this(message, null);
		}

	public PdfCreatorException(String message, Throwable nestedException)
		{
		super(message);
		this.nestedThrowable = nestedException;
		}

	@Override
	public String getMessage()
		{
		String text = super.getMessage();
		if (text == null)
			{
			text = "";
			}
		// For example, new PdfCreatorException(null, new IOException("x")) gives "\nnested
		// throwable:\nx", whereas with its own message "m" it gives just "m".
		if (text.length() == 0 && (this.nestedThrowable != null) && (this.nestedThrowable.getMessage() != null))
			{
			text = "\nnested throwable:\n" + this.nestedThrowable.getMessage();
			}
		return text;
		}

	@Override
	public void printStackTrace()
		{
		super.printStackTrace();
		if (this.nestedThrowable != null)
			{
			System.err.println("\nnested throwable:\n");
			this.nestedThrowable.printStackTrace();
			}
		}

	@Override
	public void printStackTrace(PrintStream stream)
		{
		super.printStackTrace(stream);
		if (this.nestedThrowable != null)
			{
			stream.println("\nnested throwable:\n");
			this.nestedThrowable.printStackTrace(stream);
			}
		}

	@Override
	public void printStackTrace(PrintWriter writer)
		{
		super.printStackTrace(writer);
		if (this.nestedThrowable != null)
			{
			writer.println("\nnested throwable:\n");
			this.nestedThrowable.printStackTrace(writer);
			}
		}

	public Throwable getNestedThrowable()
		{
		return this.nestedThrowable;
		}

	public String toString()
		{
		if (this.nestedThrowable != null)
			{
			return getClass().getName() + ": " + getMessage() + ";\nnested throwable is:\n" + this.nestedThrowable.toString();
			}
		else
			{
			return getClass().getName() + ": " + getMessage();
			}
		}

	}
