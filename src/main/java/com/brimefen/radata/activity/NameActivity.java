/*
 * Lists the names that belong to one category in a searchable grid. onCreate reads the category
 * from the launching intent's "category" extra, shows it in the toolbar, loads that category's
 * names through DBMethods into nameList, and binds them to the inner CustomGrid adapter. Each edit
 * of the search box filters nameList by name and swaps the result into the adapter. The back arrow
 * returns to the previous screen.
 */
package com.brimefen.radata.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimefen.radata.R;
import com.brimefen.radata.bean.NameBean;
import com.brimefen.radata.common.CustomFont;
import com.brimefen.radata.database.DBMethods;

import java.util.ArrayList;
import java.util.List;

public class NameActivity extends AppCompatActivity {

    DBMethods db;
    Activity activity;
    Context mContext;

    GridView nameactivity_gridview;
    EditText nameactivity_inputSearch;

    TextView toolbar_title;
    TextView toolbar_content;
    ImageView toolbar_imageView_back;
    Toolbar toolbar;

    String category;


    /**
     * Names for the current category, loaded once in onCreate. The search filter reads only from
     * this list.
     */
    List<NameBean> nameList = new ArrayList<>();


    CustomGrid customGrid;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name);


        mContext = this;
        activity = this;

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        db = new DBMethods(mContext);

        nameactivity_gridview = findViewById(R.id.nameactivity_gridview);
        nameactivity_inputSearch = findViewById(R.id.nameactivity_inputSearch);

        toolbar = findViewById(R.id.toolbar_home);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_content = findViewById(R.id.toolbar_content);
        toolbar_imageView_back = findViewById(R.id.toolbar_imageView_back);

        CustomFont.setLight(toolbar_content);
        CustomFont.setLight(toolbar_title);
        CustomFont.setLight(nameactivity_inputSearch);

        // Needs the "category" extra that CategoryActivity puts on its intent. getExtras() returns
        // null when the intent has no extras at all, and the call on it would then throw. A
        // missing key alone leaves category null.
        category  = getIntent().getExtras().getString("category");



        toolbar_content.setText(category);

        System.out.println("TESTING...." + category);

        // The category text is used as read from the intent, with no trimming or case change.
        nameList = db.getAllNameByCategory(category);

        customGrid = new CustomGrid(activity, nameList);

        nameactivity_gridview.setAdapter(customGrid);

        toolbar_imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed, which only calls the default behaviour, so the arrow
                // acts like the system back key.
                onBackPressed();
            }
        });

        nameactivity_inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called for every change, including an empty field. An empty query matches all
                // names, so clearing the search shows the whole category again.
                customGrid.setOnquerychange(getFilteredName(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Keeps, in order, the names whose trimmed, lowercased text contains the lowercased query. For
     * example, "ann" matches "Anna" (lowercased to "anna"), while "ann " with a trailing space
     * does not, because only the name is trimmed. If a name is null, the exception is caught and
     * printed, and the matches collected up to that point are returned.
     */
    private ArrayList<NameBean> getFilteredName(String query) {
        ArrayList<NameBean> listFilteredName = new ArrayList<>();
        try {
            for (NameBean nameBean : nameList) {
                final String text = nameBean.getName().toLowerCase().trim();
                if (text.contains(query.toLowerCase())) {

                    listFilteredName.add(nameBean);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return listFilteredName;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public class CustomGrid extends BaseAdapter {

        Context context;
        List<NameBean> nameBean;
        private LayoutInflater inflater = null;
        String element;


        /**
         * Replaces the displayed list and triggers a redraw. The list must not be null, since
         * getCount calls size() on it.
         */
        public void setOnquerychange(List<NameBean> nameBean) {
            this.nameBean = nameBean;
            notifyDataSetChanged();
        }

        public CustomGrid(Activity activity, List<NameBean> name) {
            context = activity;
            this.nameBean = name;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public int getCount() {
            return nameBean.size();
        }

        @Override
        public Object getItem(int position) {
            return nameBean.get(position);
        }

        /**
         * Ids are positions in the current, possibly filtered, list.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a new row every time without reusing convertView. Unlike the other two grids,
         * rows here get no status check and no background colour; only the name and font are set.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder = new Holder();
            View rowView = inflater.inflate(R.layout.gridview_listitems, null);
            holder.gridview_textview_name = rowView.findViewById(R.id.gridview_textview_name);

            holder.gridview_linearlayout_layout = rowView.findViewById(R.id.gridview_linearlayout_layout);

            CustomFont.setLight(holder.gridview_textview_name);



            holder.gridview_textview_name.setText(nameBean.get(position).getName());



            holder.gridview_linearlayout_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            holder.id = position;


            return rowView;
        }

        public class Holder {
            TextView gridview_textview_name;
            int id;
            LinearLayout gridview_linearlayout_layout;


        }

    }
}
