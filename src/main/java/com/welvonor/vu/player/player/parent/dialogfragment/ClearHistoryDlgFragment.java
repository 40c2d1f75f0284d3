/*
 * Lets the user pick which movie or series history entries to keep, then rewrites the stored
 * history to just those. clearType chooses the source: 1 loads recent movies and 2 loads recent
 * series from RealmRepository. onCreateView builds parallel names and checkedStates arrays with
 * every row ticked, and selectedNames tracks the ticked names for the select-all button and OK. On
 * OK, the kept entries are saved as JSON in the DeviceHelper preferences and the repository is
 * updated for dropped and kept entries. The caller must set context and clearType before the view
 * is created.
 */
package com.welvonor.vu.player.player.parent.dialogfragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvonor.vu.player.player.mod.p006xc.model.ResumeModel;
import com.welvonor.vu.player.player.mod.p006xc.model.ResumeSeriesModel;
import com.welvonor.vu.player.player.parent.parentmodel.WordModels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.NameListAdapter;
import unnamed.DeviceHelper;
import unnamed.LayoutIds;
import unnamed.LocaleProvider;
import unnamed.RealmRepository;
import unnamed.SelectionListener;
import unnamed.StyleRes;
import unnamed.ViewIds;

public class ClearHistoryDlgFragment extends DialogFragment implements View.OnClickListener {

    public DeviceHelper sessionHelper;
    /**
     * 1 means movies and 2 means series; 0 only sets a channel header and loads no entries.
     */
    public int clearType = 0;
    /**
     * Parallel to names: checkedStates[i] says whether names[i] starts ticked.
     */
    public boolean[] checkedStates;
    public NameListAdapter adapter;
    public TextView headerText;
    public RecyclerView recycler;
    public ArrayList<ResumeModel> movieResumes = new ArrayList<>();
    public ArrayList<ResumeSeriesModel> seriesResumes = new ArrayList<>();
    public ArrayList<String> selectedNames = new ArrayList<>();
    public String[] names;
    public Context context;
    public Button okButton;
    public Button selectAllButton;
    public Button cancelButton;

    public WordModels words = new WordModels();

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.btn_all) {
            // Toggles by count. With three names, two selected becomes all three, and three
            // selected becomes none. The adapter and selectedNames change together, so the ticks
            // and the list agree.
            if (selectedNames.size() < names.length)
            {
                adapter.setAllChecked(true);
                selectedNames.clear();
                selectedNames.addAll(Arrays.asList(names));
            }
            else
            {
                adapter.setAllChecked(false);
                selectedNames.clear();
            }
            return;
        }

        if (view.getId() == ViewIds.btn_cancel) {
            // Both cancel and OK call dismiss(). Only OK goes on to rewrite history.
            dismiss();
        } else if (view.getId() == ViewIds.btn_ok) {
            // The dialog closes first, and the rest runs on the fields it already holds.
            dismiss();
            if (clearType == 1) {
                // Keep only the selected entries in the stored history
                ArrayList<ResumeModel> keptResumes = new ArrayList<>();
                // The kept list follows the order of selectedNames, not the stored history. Names
                // match ignoring case, and only the first resume with each name is kept.
                for (String name : selectedNames) {
                    for (ResumeModel resume : movieResumes) {
                        if (name.equalsIgnoreCase(resume.getName())) {
                            keptResumes.add(resume);
                            break;
                        }
                    }
                }
                SharedPreferences.Editor editor = sessionHelper.preferences.edit();
                // The key ends with DeviceHelper's suffix, so each suffix keeps its own movie
                // history.
                editor.putString("vod_resume_model" + sessionHelper.getKeySuffix(), sessionHelper.gson.toJson(keptResumes));
                editor.apply();
                editor.commit();

                for (ResumeModel resume : movieResumes)
                {
                    // contains is case-sensitive, unlike the match above. Each movie whose exact
                    // name is not selected goes to the repository with false and zero position and
                    // progress.
                    if (!selectedNames.contains(resume.getName()))
                        RealmRepository.getInstance().saveProgressAsync(resume.getName(), resume.getTmdb_id(), false, 0L, 0, null);
                }

                // Reads the resumes back from DeviceHelper and sends each one to the repository
                // with true and its saved position and progress.
                List<ResumeModel> existingResumes = sessionHelper.getVodResumeModels();

                if (!existingResumes.isEmpty()) {
                    for (ResumeModel resume : existingResumes) {
                        RealmRepository.getInstance().saveProgressAsync(resume.getName(), resume.getTmdb_id(), true, resume.getLast_position(), resume.getPro(), null);
                    }
                }
            } else if (clearType == 2) {
                // Keep only the selected entries in the stored history
                ArrayList<ResumeSeriesModel> keptResumes = new ArrayList<>();
                for (String name : selectedNames) {
                    for (ResumeSeriesModel resume : seriesResumes) {
                        if (name.equalsIgnoreCase(resume.getName())) {
                            keptResumes.add(resume);
                            break;
                        }
                    }
                }
                SharedPreferences.Editor editor = sessionHelper.preferences.edit();
                // Mirrors the movie branch, using the series key and season and episode positions.
                editor.putString("series_recent_models" + sessionHelper.getKeySuffix(), sessionHelper.gson.toJson(keptResumes));
                editor.apply();

                for (ResumeSeriesModel resume : seriesResumes)
                {
                    // Each dropped series goes to the repository with false and zero season and
                    // episode.
                    if (!selectedNames.contains(resume.getName()))
                        RealmRepository.getInstance().updateRecentAsync(resume.getName(), false, 0, 0, null);
                }

                List<ResumeSeriesModel> existingResumes = sessionHelper.getSeriesRecentModels();

                for (ResumeSeriesModel resume : existingResumes) {
                    RealmRepository.getInstance().updateRecentAsync(resume.getName(), true, resume.getSeason_pos(), resume.getEpisode_pos(), null);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, StyleRes.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Recreated by the system, the dialog lacks what its caller set (context among it), so it
        // closes instead of showing.
        if (context == null) {
            dismiss();
            return null;
        }
        View view = inflater.inflate(LayoutIds.fragment_hide_categories, container, false);
        
        headerText = view.findViewById(ViewIds.txt_header);
        recycler = view.findViewById(ViewIds.recyclerGroups);
        okButton = view.findViewById(ViewIds.btn_ok);
        cancelButton = view.findViewById(ViewIds.btn_cancel);
        selectAllButton = view.findViewById(ViewIds.btn_all);
        
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        
        sessionHelper = new DeviceHelper(this.context);
        words = LocaleProvider.getWordModels(this.context);
        
        // Headers for types 1 and 2 come from the localized words, while type 0 uses fixed English
        // text.
        if (clearType == 0)
            headerText.setText("Select channel names that you want to clear.");
        else if (clearType == 1)
            headerText.setText(words.getClear_movie_header());
        else if (clearType == 2)
            headerText.setText(words.getClear_series_header());
        
        okButton.setText(words.getOk());
        selectAllButton.setText(words.getSelect_all());
        cancelButton.setText(words.getCancel());
        
        if (clearType == 1) {
            movieResumes = new ArrayList<>();
            // selectedNames is rebuilt from scratch, so a recreated view starts again with every
            // name selected.
            selectedNames = new ArrayList<>();
            movieResumes = RealmRepository.getInstance().getRecentMovies();
            
            names = new String[movieResumes.size()];
            // Every row starts ticked, as selectedNames starts with every name.
            checkedStates = new boolean[movieResumes.size()];
            
            for (int i = 0; i < movieResumes.size(); i++) {
                selectedNames.add(movieResumes.get(i).getName());
                names[i] = movieResumes.get(i).getName();
                checkedStates[i] = true;
            }
        } else if (clearType == 2) {
            seriesResumes = new ArrayList<>();
            selectedNames = new ArrayList<>();
            seriesResumes = RealmRepository.getInstance().getRecentSeries();
            
            names = new String[seriesResumes.size()];
            checkedStates = new boolean[seriesResumes.size()];
            
            for (int i = 0; i < seriesResumes.size(); i++) {
                selectedNames.add(seriesResumes.get(i).getName());
                names[i] = seriesResumes.get(i).getName();
                checkedStates[i] = true;
            }
        }

        SelectionListener listener = new SelectionListener(this, 0);
        
        adapter = new NameListAdapter(names, checkedStates, listener);
        
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        recycler.setAdapter(adapter);
        return view;
    }
}
