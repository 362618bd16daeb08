/*
 * Shows every district in a searchable grid and, for a tapped district whose status is "1", opens
 * CategoryActivity. onCreate loads all districts once from DBMethods into districtList and gives
 * that list to the inner CustomGrid adapter. A TextWatcher on the search box refilters
 * districtList on each edit and passes the result to the adapter. The toolbar back arrow is
 * hidden, and no district value is passed on to the next screen.
 */
package com.brimefen.radata.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.brimefen.radata.R;
import com.brimefen.radata.bean.DistrictBean;
import com.brimefen.radata.common.CustomFont;
import com.brimefen.radata.database.DBMethods;

import java.util.ArrayList;
import java.util.List;

public class DistrictActivity extends AppCompatActivity {

    DBMethods db;
    Activity activity;
    Context mContext;

    GridView districtactivity_gridview;
    EditText districtactivity_inputSearch;

    TextView toolbar_title;
    TextView toolbar_content;
    ImageView toolbar_imageView_back;
    Toolbar toolbar;


    /**
     * Full list, loaded in onCreate. Every filter starts from this list, so shortening the query
     * brings back districts that were filtered out before.
     */
    List<DistrictBean> districtList = new ArrayList<>();
    List<DistrictBean> districtList_temp = new ArrayList<>();

    CustomGrid customGrid;

    SearchView districtactivity_searchview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_district);


        mContext = this;
        activity = this;

        // Keeps the soft keyboard hidden when the screen opens, even though the search field is
        // present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        db = new DBMethods(mContext);




        districtactivity_gridview = findViewById(R.id.districtactivity_gridview);
        districtactivity_inputSearch = findViewById(R.id.districtactivity_inputSearch);

        toolbar = findViewById(R.id.toolbar_home);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_content = findViewById(R.id.toolbar_content);
        toolbar_imageView_back = findViewById(R.id.toolbar_imageView_back);
        // The back arrow is hidden and gets no click listener here. The system back key still
        // leaves the screen through onBackPressed.
        toolbar_imageView_back.setVisibility(View.GONE);

        toolbar_content.setText("District List");

        CustomFont.setLight(toolbar_content);
        CustomFont.setLight(toolbar_title);
        CustomFont.setLight(districtactivity_inputSearch);

        districtList = db.getAllDistrict();

        // The adapter initially holds the same list object as districtList. Filtering replaces the
        // adapter's reference and leaves districtList intact.
        customGrid = new CustomGrid(activity, districtList);

        districtactivity_gridview.setAdapter(customGrid);

        districtactivity_inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change, including clearing the box. An empty query matches every
                // district, so clearing restores the full grid.
                customGrid.setOnquerychange(getFilteredDistrict(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Builds a new list, in original order, of the districts whose trimmed, lowercased name
     * contains the lowercased query. For example, "Nor" becomes "nor" and matches "North "
     * (trimmed to "north"). The query " nor" with a leading space keeps that space and does not
     * match. A null district name throws inside the try block; the error is printed, and only the
     * matches found before it are returned.
     */
    private ArrayList<DistrictBean> getFilteredDistrict(String query) {
        ArrayList<DistrictBean> listFilteredDistrict = new ArrayList<>();
        try {
            for (DistrictBean districtBean : districtList) {
                final String text = districtBean.getDistrictName().toLowerCase().trim();
                if (text.contains(query.toLowerCase())) {

                    listFilteredDistrict.add(districtBean);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return listFilteredDistrict;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public class CustomGrid extends BaseAdapter {

        Context context;
        List<DistrictBean> districtBean;
        private LayoutInflater inflater = null;
        String element;


        /**
         * Swaps in the given list and redraws the grid. The count, items and rows all come from
         * this field afterwards.
         */
        public void setOnquerychange(List<DistrictBean> districtBean) {
            this.districtBean = districtBean;
            notifyDataSetChanged();
        }

        public CustomGrid(Activity activity, List<DistrictBean> districtBean) {
            context = activity;
            this.districtBean = districtBean;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public int getCount() {
            return districtBean.size();
        }

        @Override
        public Object getItem(int position) {
            return districtBean.get(position);
        }

        /**
         * Ids are positions, so they change whenever the filtered list changes.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A new row view is inflated for each call; convertView is ignored. Name, font and click
         * handler are set on that new view.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder = new Holder();
            View rowView = inflater.inflate(R.layout.gridview_listitems, null);
            holder.gridview_textview_name = rowView.findViewById(R.id.gridview_textview_name);

            holder.gridview_linearlayout_layout = rowView.findViewById(R.id.gridview_linearlayout_layout);

            CustomFont.setLight(holder.gridview_textview_name);


            System.out.println("BEFORE...." + districtBean.get(position).getStatus());

            if(districtBean.get(position).getStatus().equals("1")){
                holder.gridview_linearlayout_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.app_gray));
                System.out.println("AFTER...." + districtBean.get(position).getStatus());
            }else {
                holder.gridview_linearlayout_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.app_gray));
            }

            holder.gridview_textview_name.setText(districtBean.get(position).getDistrictName());



            holder.gridview_linearlayout_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status "1" opens CategoryActivity with an intent that carries no extras, so
                    // the tapped district is not passed on. Any other status shows a short toast
                    // instead.
                    if (districtBean.get(position).getStatus().equals("1")) {

                        Intent i = new Intent(DistrictActivity.this, CategoryActivity.class);
                        startActivity(i);
                    }else {
                        Toast.makeText(getApplicationContext(), "Currently not available!",
                                Toast.LENGTH_SHORT).show();

                        System.out.println("INACTIVE");
                    }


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
