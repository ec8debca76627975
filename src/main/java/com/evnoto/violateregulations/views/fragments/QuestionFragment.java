/*
 * Builds a list of six frequently asked questions, each paired with its answer. Questions and
 * answers come from InitContainer config values, from task-type names and from string resources.
 * Each answer has its HTML markup stripped before display. The pairs become maps keyed "question"
 * and "answer", shown as two-line rows by a SimpleAdapter.
 */
package com.evnoto.violateregulations.views.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.util.Constant;
import com.evnoto.violateregulations.util.InitContainer;
import com.evnoto.violateregulations.util.InitContainer.ConfigKey;
import com.evnoto.violateregulations.util.OLog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 常见问题：问题和解答取自应用已有的说明文字(参数值或默认值)。Create QuestionFragment_.
 */
@EFragment(R.layout.fragment_question)
public class QuestionFragment extends Fragment {
	/**
	 * Page key for analytics start and end, and the log tag prefix.
	 */
	private final String mPageName = "QuestionFragment";
	private final OLog oLog = new OLog(OLog.ALLLOG, mPageName);

	/**
	 * Bound by the subclass before afterViews runs, so it is never null there.
	 */
	@ViewById(R.id.listViewQuestion)
	ListView listViewQuestion;

	@AfterViews
	void afterViews() {
		// Parallel arrays: questions[i] is answered by answers[i]. The loop counts by
		// questions.length, so a question added without an answer throws
		// ArrayIndexOutOfBoundsException.
		String[] questions = {InitContainer.getConfigValue(ConfigKey.DIALOG_LIMIT_TITLE),
				Constant.TaskType.getName(Constant.TaskType.AUTOLIMIT),
				InitContainer.getConfigValue(ConfigKey.DIALOG_QUERY_TITLE),
				Constant.TaskType.getName(Constant.TaskType.AUTOQUERY),
				getString(R.string.gastank_readmetitle),
				InitContainer.getConfigValue(ConfigKey.DIALOG_RD_TITLE)};
		String[] answers = {InitContainer.getConfigValue(ConfigKey.DIALOG_LIMIT_MSG1),
				InitContainer.getConfigValue(ConfigKey.AUTO_LIMIT_EXPLAIN),
				InitContainer.getConfigValue(ConfigKey.DIALOG_QUERY_MSG1),
				InitContainer.getConfigValue(ConfigKey.AUTO_QUERY_EXPLAIN),
				getString(R.string.gastank_readme),
				InitContainer.getConfigValue(ConfigKey.DIALOG_RD_MSG1)};
		// Each row is one map. Its keys must match the "from" array passed to SimpleAdapter below,
		// or that text view stays empty.
		List<Map<String, String>> listData = new ArrayList<Map<String, String>>();
		for (int i = 0; i < questions.length; i++) {
			Map<String, String> item = new HashMap<String, String>();
			// Only the answer goes through Html.fromHtml(...).toString(), which keeps the text and
			// drops the markup; for example "<b>A</b>" becomes "A".
			item.put("question", questions[i]);
			// 说明文字可能带有html标签
			item.put("answer", Html.fromHtml(answers[i]).toString());
			listData.add(item);
		}
		// simple_list_item_2 maps the "question" value to text1 (the first line) and the "answer"
		// value to text2 (the second line).
		listViewQuestion.setAdapter(new SimpleAdapter(getActivity(), listData, android.R.layout.simple_list_item_2,
				new String[]{"question", "answer"}, new int[]{android.R.id.text1, android.R.id.text2}));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The subclass keeps this view and inflates its own copy only if this returns null.
		return inflater.inflate(R.layout.fragment_question, container, false);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Analytics page end, paired with the page start in onResume.
		MobclickAgent.onPageEnd(mPageName);
		oLog.d(mPageName + "onPause", "onPageEnd ........");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(mPageName);
		oLog.d(mPageName + "onResume", "onPageStart ........");
	}

}
