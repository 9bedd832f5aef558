/*
 * Shows one question of a sub product line and reports the chosen variation to the hosting
 * activity. The question comes from the parcelable part in the fragment arguments, and its layout
 * type selects a two-column grid, a vertical list, or a scrolling wheel with a Next button. In the
 * list layouts a tapped item goes straight to the listener through onItemClick. In the wheel
 * layout onSelected only remembers the variation, and it is sent when Next is tapped. Going back
 * tells the listener to reset its quantity before the default back handling runs.
 */
package in.solralio.dortavel.appmodule.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.adapter.ProductLineVariationAdapter;
import in.solralio.dortavel.appmodule.listener.QuantityListener;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLineVariation;
import in.solralio.dortavel.appmodule.resource.product_lines.response.SubProductLinePart;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.common.listener.OnViewClickListener;
import in.solralio.dortavel.common.widget.WheelView;
import in.solralio.dortavel.common.widget.decoration.ItemSpacingDecoration;
import in.solralio.dortavel.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SubProductLineFragment extends BaseFragment implements OnViewClickListener, WheelView.OnWheelViewListener {
    private RecyclerView recyclerView;
    /**
     * Read from the arguments in onCreate and dereferenced by every later step, so the fragment
     * has to be built through newInstance before createView runs.
     */
    private SubProductLinePart part;
    /**
     * Stays null when the host activity is not a QuantityListener, and every callback checks it,
     * so selections are then silently dropped.
     */
    private QuantityListener listener;
    /**
     * Set only by the two list setups, so it stays null when the wheel layout is shown.
     */
    private ProductLineVariationAdapter adapter;
    /**
     * Null until the wheel reports a selection through onSelected, so tapping Next before then
     * does nothing.
     */
    private ProductLineVariation selectedVariation;

    public static SubProductLineFragment newInstance(SubProductLinePart part) {
        Bundle args = new Bundle();
        // The key must match the one onCreate reads back.
        args.putParcelable("sub_product_line", part);

        SubProductLineFragment fragment = new SubProductLineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments were set, which newInstance always does.
        part = getArguments().getParcelable("sub_product_line");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_product_line, container, false);
        ((TextView) view.findViewById(R.id.subProductLineTitle)).setText(part.getQuestionLabel());
        recyclerView = (RecyclerView) view.findViewById(R.id.subProductLineList);
        LinearLayout wheelViewRoot = (LinearLayout) view.findViewById(R.id.wheelViewRoot);

        // 1: grid list, 2: wheel, otherwise linear list
        if (part.getLayoutType() == 1) {
            wheelViewRoot.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            setupGridList();
        } else if (part.getLayoutType() == 2) {
            wheelViewRoot.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            setupWheel(wheelViewRoot);
        } else {
            wheelViewRoot.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            setupLinearList();
        }
        return view;
    }

    private void setupLinearList() {
        // must call setLayoutManager for recycle view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        // create adapter
        adapter = new ProductLineVariationAdapter(
                getActivity(), //Current context
                part.getBaseImageUrl(),   //image base url
                part.getVariations(),
                part.getLayoutType(),
                recyclerView,
                this);

        recyclerView.setAdapter(adapter);
    }

    private void setupGridList() {
        // getDimension returns pixels as a float, and the cast drops the fraction, for example
        // 15.75 becomes 15.
        int spacing = (int) getResources().getDimension(R.dimen.space_6dp);
        // must call setLayoutManager for recycle view.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 2);
        recyclerView.setLayoutManager(layoutManager);

        // add spacing in every item.
        recyclerView.addItemDecoration(new ItemSpacingDecoration(spacing));
        // create adapter
        adapter = new ProductLineVariationAdapter(
                getActivity(), //Current context
                part.getBaseImageUrl(),   //image base url
                part.getVariations(),
                part.getLayoutType(),
                recyclerView,
                this);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onBackPressed2() {
        // Clears the quantity chosen on this question before the back press is handled as usual.
        if (listener != null) {
            listener.onQuantityReset();
        }
        return super.onBackPressed2();
    }

    @Override
    protected void onActivityAttached(Activity context) {
        try {
            // The cast fails for activities that do not implement QuantityListener, and the
            // exception is swallowed, which leaves the listener null.
            listener = (QuantityListener) context;
        } catch (ClassCastException ignore) {
            AppUtils.logVerbose("Activity doesn't instance of OnSubProductLineSelected. You must implement OnSubProductLineSelected");
        }

    }


    @Override
    public void onItemClick(View v, int position) {
        if (listener != null) {
            // The clicked position indexes the adapter's copy of part.getVariations(), and the
            // listener gets the question name, the variation id and the part's extra part.
            ProductLineVariation variation = adapter.getItem(position);
            listener.onQuantityChanged(part.getQuestionName(), variation.getId(), part.getExtraPart());
        }
    }

    public void setupWheel(LinearLayout wheelViewRoot) {
        WheelView wheel = (WheelView) wheelViewRoot.findViewById(R.id.wv_screen_size);
        // The names keep the order of part.getVariations(), so a wheel index minus one addresses
        // the same variation in that list.
        wheel.setItems(getVariationNames());
        wheel.setOnWheelViewListener(this);
        // Index 1 maps to the first variation, given the offset of one applied in
        // onSelected.
        wheel.setSelection(1);
        Button nextBtn = (Button) wheelViewRoot.findViewById(R.id.btnWheelNext);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both checks are needed: a missing listener or a wheel that has not reported a
                // selection yet would otherwise throw.
                if (listener != null && selectedVariation != null) {
                    listener.onQuantityChanged(part.getQuestionName(), selectedVariation.getId(), part.getExtraPart());
                }
            }
        });
    }

    /**
     * Builds the wheel labels one for one from the variations and returns an empty list when there
     * are none.
     */
    public List<String> getVariationNames() {
        List<String> names = new ArrayList<>();
        for (ProductLineVariation v: part.getVariations()) {
            names.add(v.getName());
        }
        return names;
    }


    @Override
    public void onSelected(int selectedIndex, String item) {
        // For example, index 1 gives the first variation (get(0)), and index 3 gives the third
        // (get(2)).
        selectedVariation = part.getVariations().get(selectedIndex - 1);
        // Shows the chosen name and id as a short on-screen message each time the wheel settles.
        Toast.makeText(getActivity(),selectedVariation.getName()+" Option Id= "+selectedVariation.getId(),Toast.LENGTH_SHORT).show();
    }
}
