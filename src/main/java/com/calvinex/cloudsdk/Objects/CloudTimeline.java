/*
 * Keeps a time range from start to end, plus a list of periods, each a pair of long values. The
 * add methods create the list lazily and copy periods pair by pair from any source, optionally in
 * reverse order. Because each pair is copied, later changes to the source list do not reach this
 * one. Equality and hashing look only at start and end, so two timelines with different periods
 * can be equal.
 */
package com.calvinex.cloudsdk.Objects;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class CloudTimeline
{
	//---------------------------------------------------------------------------------------------------
	// Public properties
	public long start;
	public long end;
	public List<Pair<Long, Long>> periods;

	//---------------------------------------------------------------------------------------------------
	// Constructor(s)
	public CloudTimeline()
	{
	}

	//---------------------------------------------------------------------------------------------------
	public CloudTimeline(CloudTimeline src, boolean reverse)
	{
		// src must not be null, because its fields are read without a check.
		this.start = src.start;
		this.end = src.end;
		if (src.periods != null)
		{
			this.periods = new ArrayList<>();

			// Starting the iterator at size puts it past the last element, so previous() walks
			// backwards: periods [A, B, C] with reverse true become [C, B, A].
			ListIterator<Pair<Long, Long>> listItr = src.periods.listIterator(reverse ? src.periods.size() : 0);
			while (reverse ? listItr.hasPrevious() : listItr.hasNext())
			{
				Pair<Long, Long> period = reverse ? listItr.previous() : listItr.next();
				this.periods.add(new Pair<>(period.first, period.second));
			}
		}
	}

	//---------------------------------------------------------------------------------------------------
	// Public methods
	public void add(CloudTimeline src, boolean reverse)
	{
		// A null source, or one with no period list, adds nothing and does not create this list.
		if (src != null && src.periods != null)
			add(src.periods, reverse);
	}

	//---------------------------------------------------------------------------------------------------
	public void add(Pair<Long, Long> period)
	{
		if (periods == null)
			periods = new ArrayList<>();
		periods.add(new Pair<>(period.first, period.second));
	}

	//---------------------------------------------------------------------------------------------------
	public void add(List<Pair<Long, Long>> src, boolean reverse)
	{
		if (src == null)
			return;
		if (periods == null)
			periods = new ArrayList<>();

		ListIterator<Pair<Long, Long>> listItr = src.listIterator(reverse ? src.size() : 0);
		while (reverse ? listItr.hasPrevious() : listItr.hasNext())
		{
			Pair<Long, Long> period = reverse ? listItr.previous() : listItr.next();
			periods.add(new Pair<>(period.first, period.second));
		}
	}

	//---------------------------------------------------------------------------------------------------
	public void remove(int startId, int endId)
	{
		// The indexes form a half-open range: startId must be inside the list and endId in
		// 1..size, or the call does nothing. With five periods, remove(1, 3) drops the periods at
		// 1 and 2.
		if (periods == null || periods.isEmpty() || startId < 0 || startId >= periods.size() || endId <= 0 || endId > periods.size())
			return;

		periods.subList(startId, endId).clear();
	}

	//---------------------------------------------------------------------------------------------------
	public void clear()
	{
		if (periods == null)
			return;
		periods.clear();
	}

	//---------------------------------------------------------------------------------------------------
	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof CloudTimeline))
			return false;

		CloudTimeline that = (CloudTimeline)obj;

		return this.start == that.start && this.end == that.end;
	}

	//---------------------------------------------------------------------------------------------------
	@Override
	public int hashCode()
	{
		// Only start and end are hashed, matching equals().
		int result = (int)(start ^ (start >>> 32));
		result = 31 * result + (int)(end ^ (end >>> 32));
		return result;
	}
}
