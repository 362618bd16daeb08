/*
 * Shows the app's categories in a searchable grid and opens the name list for a tapped category.
 * onCreate loads every category once from DBMethods into categoryList, wraps it in the inner
 * CustomGrid adapter, and wires the search box so that each edit rebuilds a filtered list from
 * categoryList and hands it to the adapter. Tapping a cell whose status is "1" starts NameActivity
 * with the category name as the "category" extra. Any other status only shows a toast.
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
import com.brimefen.radata.bean.CategoryBean;
import com.brimefen.radata.common.CustomFont;
import com.brimefen.radata.database.DBMethods;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends AppCompatActivity {

    DBMethods db;
    Activity activity;
    Context mContext;

    GridView categoryactivity_gridview;
    EditText categoryactivity_inputSearch;

    TextView toolbar_title;
    TextView toolbar_content;
    ImageView toolbar_imageView_back;
    Toolbar toolbar;

    TextView categoryactivity_textview_top;

    /**
     * Full list, loaded in onCreate. Filtering always reads from this list, never from the
     * adapter's current list, so deleting search characters widens the results again.
     */
    List<CategoryBean> categoryList = new ArrayList<>();
    List<CategoryBean> categoryList_temp = new ArrayList<>();

    CustomGrid customGrid;



    SearchView activity_main_searchview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);


        mContext = this;
        activity = this;

        // Keeps the soft keyboard hidden when the screen opens, even though the search EditText is
        // on the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        db = new DBMethods(mContext);





        categoryactivity_gridview = findViewById(R.id.categoryactivity_gridview);
        categoryactivity_inputSearch = findViewById(R.id.categoryactivity_inputSearch);

        toolbar = findViewById(R.id.toolbar_home);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_content = findViewById(R.id.toolbar_content);
        toolbar_imageView_back = findViewById(R.id.toolbar_imageView_back);

        categoryactivity_textview_top = findViewById(R.id.categoryactivity_textview_top);

        toolbar_content.setText("Category");

        CustomFont.setLight(categoryactivity_textview_top);
        CustomFont.setLight(toolbar_content);
        CustomFont.setLight(toolbar_title);
        CustomFont.setLight(categoryactivity_inputSearch);

        categoryList = db.getAllCategory();



        // The adapter starts with the same list object as categoryList. setOnquerychange later
        // swaps in a new filtered list without touching categoryList.
        customGrid = new CustomGrid(activity, categoryList);

        categoryactivity_gridview.setAdapter(customGrid);

        toolbar_imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        categoryactivity_inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including clearing the field. An empty string is contained
                // in every name, so clearing the search brings the full list back.
                customGrid.setOnquerychange(getFilteredCategory(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Keeps, in list order, each category whose trimmed, lowercased name contains the lowercased
     * query. For example, the query "Foo" becomes "foo" and matches " Food " (trimmed to "food").
     * The query "foo " with a trailing space does not match, because only the name is trimmed. If
     * a name is null, the exception is caught and printed, and the items matched before it are
     * returned.
     */
    private ArrayList<CategoryBean> getFilteredCategory(String query) {
        ArrayList<CategoryBean> listFilteredCategory = new ArrayList<>();
        try {
            for (CategoryBean categoryBean : categoryList) {
                final String text = categoryBean.getCategoryName().toLowerCase().trim();
                if (text.contains(query.toLowerCase())) {

                    listFilteredCategory.add(categoryBean);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return listFilteredCategory;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public class CustomGrid extends BaseAdapter {

        Context context;
        List<CategoryBean> categoryBean;
        private LayoutInflater inflater = null;
        String element;


        /**
         * Replaces the adapter's list with the given one and asks the grid to redraw. getCount,
         * getItem and getView all read this field, so the list passed in must not be null.
         */
        public void setOnquerychange(List<CategoryBean> categoryBean) {
            this.categoryBean = categoryBean;
            notifyDataSetChanged();
        }

        public CustomGrid(Activity activity, List<CategoryBean> name) {
            context = activity;
            this.categoryBean = name;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public int getCount() {
            return categoryBean.size();
        }

        @Override
        public Object getItem(int position) {
            return categoryBean.get(position);
        }

        /**
         * Ids are positions in the current list, so the same category can get a different id after
         * each filter.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a fresh row on every call and never reuses convertView. The Holder only gathers
         * the row's views while the row is built; it is not attached to the row as a tag.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder = new Holder();
            View rowView = inflater.inflate(R.layout.gridview_listitems, null);
            holder.gridview_textview_name = rowView.findViewById(R.id.gridview_textview_name);

            holder.gridview_linearlayout_layout = rowView.findViewById(R.id.gridview_linearlayout_layout);

            CustomFont.setLight(holder.gridview_textview_name);


            System.out.println("BEFORE...." + categoryBean.get(position).getStatus());

            if(categoryBean.get(position).getStatus().equals("1")){
                holder.gridview_linearlayout_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.app_gray));
                System.out.println("AFTER...." + categoryBean.get(position).getStatus());
            }else {
                holder.gridview_linearlayout_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.app_gray));
            }

            holder.gridview_textview_name.setText(categoryBean.get(position).getCategoryName());



            holder.gridview_linearlayout_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The status is read from the adapter's current list when the tap happens.
                    // Status "1" marks a category as available.
                    if (categoryBean.get(position).getStatus().equals("1")) {
                        System.out.println("ACTIVE");

                        Intent i = new Intent(CategoryActivity.this, NameActivity.class);
                        // NameActivity reads this same "category" key and uses its value to query
                        // the names it shows, so the key must match in both classes.
                        i.putExtra("category", categoryBean.get(position).getCategoryName());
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

        /**
         * Plain container for one row's views during getView.
         */
        public class Holder {
            TextView gridview_textview_name;
            int id;
            LinearLayout gridview_linearlayout_layout;


        }

    }
}
