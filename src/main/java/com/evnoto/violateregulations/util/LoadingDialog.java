/*
 * Alert dialog that shows the loading layout and, when given non-empty text at construction,
 * writes that text into the layout's textContent view during onCreate.
 */
package com.evnoto.violateregulations.util;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.evnoto.violateregulations.R;

public class LoadingDialog extends AlertDialog {
	
	private String textContent="";

	public LoadingDialog(Context context,String text) {
		super(context);
		this.textContent=text;
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading);
		if(!this.textContent.equals("")){
			TextView textTxt = (TextView)findViewById(R.id.textContent);
			textTxt.setText(this.textContent);
		}
	}
}
