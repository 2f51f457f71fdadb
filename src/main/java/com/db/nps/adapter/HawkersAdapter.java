/*
 * Lists hawkers in a RecyclerView with a name and code on each row, supports searching them by
 * name or code, and turns a row tap into the next step chosen by an integer flag given at
 * construction. Most flags start an activity with the hawker's details as extras. Flags 21 and 22
 * instead hand the tapped code and name back to SearchHawkerActivity as its result and close it.
 * mList2 keeps the full list while mList holds what is shown, and the Filter swaps a matching
 * subset into mList. Taps closer than two seconds apart are dropped first.
 */
package com.db.nps.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.db.nps.R;
import com.db.nps.activity.CIOrderActivity;
import com.db.nps.activity.EditHawkerActivity;
import com.db.nps.activity.HawkerBaseActivity;
import com.db.nps.activity.HawkerUpdateActivity;
import com.db.nps.activity.HomeActivity;
import com.db.nps.activity.OrderCancelActivity;
import com.db.nps.activity.ReductedCustomerActivity;
import com.db.nps.activity.ReductionCreateActivity;
import com.db.nps.activity.SamplingCopy;
import com.db.nps.activity.SearchHawkerActivity;
import com.db.nps.pojo.HawkerPojo;

import java.util.ArrayList;
import java.util.List;

public class HawkersAdapter extends RecyclerView.Adapter<HawkersAdapter.MyViewHolder> implements Filterable {
    private Context context;
    private List<HawkerPojo> mList;
    private List<HawkerPojo> mList2;
    /**
     * Limits the null-list toast to one showing per adapter, since RecyclerView asks for the item
     * count many times during layout.
     */
    private boolean noHawkerToastShown;
    /**
     * Selects what a row tap does; values 1 to 9, 15, 21 and 22 have a branch, and any other value
     * only triggers the onHawkerClickListner callback.
     */
    private int flag;
    /**
     * Time of the last accepted tap in elapsedRealtime milliseconds; it is shared by every row, so
     * the two-second gap applies across the whole list, not per row.
     */
    private long mLastClickTime;
    private String date;
    private String dateId;

    /**
     * With this constructor date and dateId stay null, so the date and dateId extras that flags 4
     * and 5 send are null.
     */
    public HawkersAdapter(Context context, List<HawkerPojo> mList, int flag) {
        this.context = context;
        this.mList = mList;
        this.mList2 = mList;
        this.flag = flag;


    }

    /**
     * Supplies the date and dateId that flag 4 forwards to HomeActivity, and the dateId that flag
     * 5 forwards to HawkerUpdateActivity.
     */
    public HawkersAdapter(Context context, List<HawkerPojo> mList, int flag,String date,String dateId) {
        this.context = context;
        this.mList = mList;
        this.mList2 = mList;
        this.flag = flag;
        this.dateId = dateId;
        this.date = date;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.hawker_list_layout, parent, false);
        return new MyViewHolder(itemView);
    }


    /**
     * Shared by all rows and overwritten on every tap, even one then dropped by the two-second
     * check, so they hold the most recently tapped hawker.
     */
    String hawkerId, hawkerName;
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        if (mList == null) {
            Toast.makeText(context, "No hawkers found", Toast.LENGTH_LONG).show();
            return;
        }
        if(mList.size() <= 0) {
            Toast.makeText(context, "No hawkers found", Toast.LENGTH_LONG).show();
            return;
        }
        final HawkerPojo pojo = mList.get(position);
        holder.mName.setText(pojo.getName().trim().replaceAll("\\s+", " "));
        holder.code.setText(pojo.getHawkerCode().trim().replaceAll("\\s+", " "));
        // A new listener is attached on each bind and captures this position's pojo, so a recycled
        // holder always acts on the hawker it currently shows.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hawkerId = pojo.getHawkerId();
                hawkerName = pojo.getHawkerName();


                // mis-clicking prevention, using threshold of 2000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                    return;
                }
                // Example: a tap accepted at 10000 ms blocks a tap at 11500 ms (gap 1500) but
                // allows one at 12100 ms (gap 2100); only accepted taps update this time.
                mLastClickTime = SystemClock.elapsedRealtime();

                Log.d("mLastClickTime",""+mLastClickTime);

                // The hosting activity is told of the tap, before any navigation, only if the
                // context passed in implements onHawkerClickListner.
                if(context instanceof onHawkerClickListner) {
                    ((onHawkerClickListner) context).onHawkerClick();
                }

                // Each flag test is separate, but flag holds one value, so at most one branch runs
                // per tap.
                if(flag==1) {
                    Log.e("fgkfssfs","1");
                    Intent intent = new Intent(context, HomeActivity.class);
                    intent.putExtra("id", pojo.getId());
                    intent.putExtra("name", pojo.getName());
                    intent.putExtra("mobile", pojo.getMobile());
                    intent.putExtra("depoId", pojo.getDepoId());
                    // Only flag 1 sets loadData; flag 4 opens the same HomeActivity without it and
                    // adds date and dateId instead.
                    intent.putExtra("loadData", true);
                    intent.putExtra("code", pojo.getHawkerCode());
                    context.startActivity(intent);
                }

                if(flag==2) {
                    Log.e("fgkfssfs","2");
                    Intent intent = new Intent(context, EditHawkerActivity.class);
                    intent.putExtra("id", pojo.getId());
                    intent.putExtra("name", pojo.getName());
                    intent.putExtra("mobile", pojo.getMobile());
                    intent.putExtra("depoId", pojo.getDepoId());
                    intent.putExtra("code", pojo.getHawkerCode());
                    context.startActivity(intent);
                }

                if(flag==3) {
                    Log.e("fgkfssfs","3");
                    Intent intent = new Intent(context, OrderCancelActivity.class);
                    intent.putExtra("id", pojo.getId());
                    intent.putExtra("name", pojo.getName());
                    intent.putExtra("mobile", pojo.getMobile());
                    intent.putExtra("depoId", pojo.getDepoId());
                    intent.putExtra("code", pojo.getHawkerCode());
                    context.startActivity(intent);
                }

                if(flag==4) {
                    Log.e("fgkfssfs","4");
                    Intent intent = new Intent(context, HomeActivity.class);
                    intent.putExtra("id", pojo.getId());
                    intent.putExtra("name", pojo.getName());
                    intent.putExtra("mobile", pojo.getMobile());
                    intent.putExtra("depoId", pojo.getDepoId());
                    intent.putExtra("code", pojo.getHawkerCode());
                    intent.putExtra("date", date);
                    intent.putExtra("dateId", dateId);
                    context.startActivity(intent);
                }

                if(flag==5) {
                    Log.e("fgkfssfs","5");
                    Intent intent = new Intent(context, HawkerUpdateActivity.class);
                    // From here on the whole pojo travels as the "data" extra, which needs
                    // HawkerPojo to be Serializable or Parcelable for putExtra to accept it.
                    intent.putExtra("data",pojo);
                    intent.putExtra("flag",flag);
                    intent.putExtra("dateId",dateId);
                    context.startActivity(intent);
                }

                if(flag==6) {
                    Log.e("fgkfssfs","6");
                    Intent intent = new Intent(context, ReductionCreateActivity.class);
                    intent.putExtra("data",pojo);
                    intent.putExtra("flag",flag);
                    context.startActivity(intent);
                }
                if(flag==7) {
                    Log.e("fgkfssfs","7");
                    Intent intent = new Intent(context, ReductedCustomerActivity.class);
                    intent.putExtra("data",pojo);
                    intent.putExtra("flag",flag);
                    context.startActivity(intent);
                }

               if(flag==8) {
                    Log.e("fgkfssfs","8");
                    Intent intent = new Intent(context, HawkerBaseActivity.class);
                    intent.putExtra("data",pojo);
                    intent.putExtra("flag",flag);
                    context.startActivity(intent);
              }


                if(flag==9) {
                    Log.e("fgkfssfs","9");
                    Intent intent = new Intent(context, CIOrderActivity.class);
                    intent.putExtra("data",pojo);
                    intent.putExtra("flag",flag);
                    context.startActivity(intent);
                }


                if(flag==15) {
                    Log.e("fgkfssfs","10");

                    Intent intent = new Intent(context, SamplingCopy.class);
                    intent.putExtra("data",pojo);
                    intent.putExtra("flag",flag);
                    intent.putExtra("depoId", pojo.getDepoId());
                    // hawkerId here carries pojo.getId(), the same value other branches send as
                    // "id", not pojo.getHawkerId().
                    intent.putExtra("hawkerId", pojo.getId());
                    intent.putExtra("activityType", "searchActivity");

                    context.startActivity(intent);
                }
 if(flag==21) {
                    Log.e("fgkfssfs","11");
                    Intent intent = new Intent();
                    // The returned values are the row's displayed texts, already trimmed and
                    // whitespace-collapsed, not the raw pojo fields; flag 22 does the same.
                    intent.putExtra("hawkerId",holder.code.getText().toString());
                    intent.putExtra("hawkerName",holder.mName.getText().toString());
                    // Relies on the static SearchHawkerActivity.searchHawkerActivity reference
                    // pointing at the live search screen; setResult before finish delivers
                    // RESULT_OK with these extras to the activity that started it.
                    SearchHawkerActivity.searchHawkerActivity.setResult(Activity.RESULT_OK,intent);
                    SearchHawkerActivity.searchHawkerActivity.finish();
                }

                 if(flag==22) {
                    Log.e("fgkfssfs","12");
                    Intent intent = new Intent();
                    intent.putExtra("hawkerId",holder.code.getText().toString());
                    intent.putExtra("hawkerName",holder.mName.getText().toString());
                    SearchHawkerActivity.searchHawkerActivity.setResult(Activity.RESULT_OK,intent);
                    SearchHawkerActivity.searchHawkerActivity.finish();
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            if (!noHawkerToastShown) {
                noHawkerToastShown = true;
                Toast.makeText(context, "No hawkers found", Toast.LENGTH_LONG).show();
            }
            return 0;
        }
        return (mList != null) ? mList.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs on a worker thread; each hawker whose lowercased name or code contains the
                // lowercased query is kept, e.g. "ra" keeps name "Ramesh" and code "RA12".
                String charString = constraint.toString().toLowerCase();
                if (mList2 == null && mList == null) {
                    return new FilterResults();
                }
                FilterResults oReturn = new FilterResults();
                // Always scans mList2, the full list, so widening a query after narrowing it
                // brings back hawkers dropped earlier.
                int size = mList2.size();
                List<HawkerPojo> results = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    HawkerPojo pojo = mList2.get(i);
                    if(mList2.get(i).getName().toLowerCase().contains(charString) ||
                            mList2.get(i).getHawkerCode().toLowerCase().contains(charString)){
                        results.add(pojo);
                    }
                }
                oReturn.values = results;
                oReturn.count = results.size();
                return oReturn;            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // On the UI thread the matching subset becomes the shown list, and
                // notifyDataSetChanged rebinds the rows.
                mList = (List<HawkerPojo>) results.values;
                notifyDataSetChanged();
            }


        };
    }




    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.parent)
        RelativeLayout parent;
        /**
         * The hawker code is shown in the view with id cashiorname.
         */
        @BindView(R.id.cashiorname)
        TextView code;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Optional callback the hosting context can implement to hear of every accepted row tap,
     * before the flag's action runs.
     */
    public interface onHawkerClickListner {
        void onHawkerClick();
    }
}
