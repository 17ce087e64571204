package de.belredor.liveware.extension.quickcalc;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class QuickCalc {
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	private Context thiscontext;
	private int currentPage=0;
	/**
	 * Pages run from 0 to lastPageNum inclusive, six in all; each stores its note under the note
	 * key plus the page number.
	 */
	private int lastPageNum=5;

	
	public QuickCalc(Context ctx) {
		thiscontext=ctx;
		prefs = PreferenceManager.getDefaultSharedPreferences(thiscontext);
		editor = prefs.edit();
	}
	
	public void toNextPage() {
		if(currentPage < lastPageNum) {
			currentPage++;
		}
	}
	
	public void toPageNum(int page) {
		if(page <= lastPageNum && page >= 0) {
			currentPage = page;
		} else {
			// Out-of-range page numbers go to the last page with a stored note instead of being
			// ignored.
			toLastPage();
		}
	}
	
	public void toPrevPage() {
		if(currentPage > 0) {
			currentPage--;
		} 
	}
	
	public void toFirstPage() {
		currentPage = 0;
	}
	
	// Moves to the highest page that has a stored note, or to page 0.
	public void toLastPage() {
		int lpos = 0;
		for(int idx=lastPageNum;idx>0;idx--) {
			if(prefs.getString(
					thiscontext.getString(R.string.preference_key_note) + 
					Integer.toString(idx),"N/A")!="N/A") {
				lpos = idx;
				break;
			}
		}
		currentPage = lpos;
	}
	
	public String getText() {
		return prefs.getString(
				thiscontext.getString(R.string.preference_key_note) + 
				Integer.toString(currentPage),"");
	}
	
	public int getCurrentPage() {
		return this.currentPage;
	}
	
	public void setText(String txt) {
		editor.putString(
				thiscontext.getString(R.string.preference_key_note) + 
				Integer.toString(currentPage), txt);
		// commit writes synchronously, so the note is stored before setText returns.
		editor.commit();
	}
}
