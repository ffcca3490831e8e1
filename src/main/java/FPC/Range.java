/*
 * An inclusive integer range where Integer.MAX_VALUE as max means no upper bound; compare tells
 * how far a value lies outside it.
 */
package FPC;

public class Range
{
	public final int min;
	public final int max;
	
	public Range(int min, int max)
	{
		this.min = min;
		this.max = max;
	}
	
	public Range()
	{
		this.min = 0;
		this.max = Integer.MAX_VALUE;
	}
	
	public static Range min(int value)
	{
		return new Range(value, Integer.MAX_VALUE);
	}
	
	public static Range max(int value)
	{
		return new Range(0, value);
	}
	
	public static Range one(int value)
	{
		return new Range(value, value);
	}
	
	/**
	 * Shifts both bounds by value. No upper bound (Integer.MAX_VALUE) stays no upper bound.
	 */
	public Range add(int value)
	{
		return new Range(min + value, max == Integer.MAX_VALUE ? max : max + value);
	}
	
	public Range subtract(int value)
	{
		return new Range(min - value, max == Integer.MAX_VALUE ? max : max - value);
	}
	
	public int compare(int value)
	{
		// Zero inside the range, otherwise the signed distance to the nearer bound; e.g. for 2..4,
		// 6 gives 2 and 1 gives -1.
		return value >= min ? value <= max ? 0 : value - max : value - min;
	}
	
	public boolean enters(int value)
	{
		return value >= min && value <= max;
	}
}
