/*
 * Shows the result of the latest release. It displays the earnings and note from
 * game.getLastStats(), a pie chart of that release's three percentage fields, and a bar chart of
 * the gain of every release in game.stats. Tapping the validate text closes the screen through
 * act.hide3().
 */
package fr.telsazo.gamedevstudio;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

public class Resulat extends Fragment {

    private MainActivity act;

    private Font font;

    private BarChart mChart2;

    private PieChart mChart;

    private Stats last;

    private TextView title;

    private TextView close;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.resulats, container, false);

        act = (MainActivity)getActivity();
        font = Font.getInstance(act);

        title = (TextView) view.findViewById(R.id.choix);
        title.setTypeface(font.fontTirre2);



        close = (TextView) view.findViewById(R.id.validate);
        close.setTypeface(font.fontTirre);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("fermeture","close");
                // Closing goes through act.hide3(); the log call only records the tap in logcat.
                act.hide3();
            }
        });

        TextView gainView = (TextView) view.findViewById(R.id.gain);
        TextView gainView2 = (TextView) view.findViewById(R.id.gain2);
        TextView gainView3 = (TextView) view.findViewById(R.id.gain3);

        // This must run before generatePieData() below, which reads the percentages in last.
        last = act.game.getLastStats();

        gainView.setText(getString(R.string.resultat1)+Formatter.format2(last.gain));
        // The release's note out of 10.
        gainView2.setText(getString(R.string.resultat2)+" : "+last.note+"/10");

        gainView.setTypeface(font.fontTirre2);
        gainView2.setTypeface(font.fontTirre2);
        gainView3.setTypeface(font.fontTirre2);


        mChart = (PieChart) view.findViewById(R.id.chart1);
        // An empty description hides the chart's default description label.
        mChart.setDescription("");

        mChart.setCenterTextTypeface(font.fontTirre2);
        mChart.setCenterText(generateCenterText());
        mChart.setCenterTextSize(6f);
        mChart.setCenterTextTypeface(font.fontTirre2);
        // The hole takes 45 percent of the radius and the translucent ring extends to 50 percent,
        // which leaves room for the centre text.
        mChart.setHoleRadius(45f);
        mChart.setTransparentCircleRadius(50f);

        mChart.setData(generatePieData());

        mChart2 = (BarChart) view.findViewById(R.id.chart12);

        mChart2.setDescription("");
        mChart2.setDrawGridBackground(false);
        mChart2.setDrawBarShadow(false);

        // Only dataSets is used. range is ignored, and count only sets the x labels: at least 12
        // (0 to 11), and one for each release past that.
        mChart2.setData(generateBarData(1, 20000, Math.max(12, act.game.stats.size())));

        Legend l = mChart2.getLegend();
        l.setTypeface(font.fontTirre2);

        YAxis leftAxis = mChart2.getAxisLeft();
        leftAxis.setTypeface(font.fontTirre2);

        // Only the left axis is labelled; the right axis and the x axis are both turned off.
        mChart2.getAxisRight().setEnabled(false);

        XAxis xAxis = mChart2.getXAxis();
        xAxis.setEnabled(false);


        return view;
    }

    /**
     * The centre label is the vente string, drawn in grey at twice the base centre text size. Both
     * spans cover the whole string.
     */
    private SpannableString generateCenterText() {
        SpannableString s = new SpannableString(getString(R.string.vente));
        s.setSpan(new RelativeSizeSpan(2f), 0, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 0, s.length(), 0);
        return s;
    }

    /**
     * Three slices come in a fixed order: percentVente, percentDerives and percentAbos at x
     * indices 0, 1 and 2. They are labelled by vente2, vente3 and vente4, so labels and entries
     * must keep the same order to match.
     */
    protected PieData generatePieData() {

        ArrayList<Entry> entries1 = new ArrayList<Entry>();
        ArrayList<String> xVals = new ArrayList<String>();

        xVals.add(getString(R.string.vente2));
        xVals.add(getString(R.string.vente3));
        xVals.add(getString(R.string.vente4));

        entries1.add(new Entry(last.percentVente, 0));
        entries1.add(new Entry(last.percentDerives, 1));
        entries1.add(new Entry(last.percentAbos, 2));

        PieDataSet ds1 = new PieDataSet(entries1, getString(R.string.vente));
        ds1.setColors(ColorTemplate.VORDIPLOM_COLORS);
        ds1.setSliceSpace(2f);
        ds1.setValueTextColor(Color.parseColor("#B1B2B2"));
        ds1.setValueTextSize(12f);

        PieData d = new PieData(xVals, ds1);

        d.setValueTypeface(font.fontTirre2);

        return d;
    }


    /**
     * Builds dataSets bar sets, each labelled by its index. Every set holds one bar per entry of
     * game.stats, with that release's gain as a float at x index j. For example, three releases
     * with gains 100, 250 and 80 give bars at x 0, 1 and 2 with those heights.
     */
    protected BarData generateBarData(int dataSets, float range, int count) {

        ArrayList<Stats> stats = act.game.stats;

        ArrayList<BarDataSet> sets = new ArrayList<BarDataSet>();

        for(int i = 0; i < dataSets; i++) {

            ArrayList<BarEntry> entries = new ArrayList<BarEntry>();

            for(int j = 0; j < stats.size(); j++) {
                entries.add(new BarEntry(stats.get(j).gain.floatValue(), j));
            }

            BarDataSet ds = new BarDataSet(entries, Integer.toString(i));
            ds.setColors(ColorTemplate.VORDIPLOM_COLORS);
            sets.add(ds);
        }

        // The x labels come from generateXVals(0, count): count labels, numbered 0 to count minus
        // 1, regardless of how many bars exist.
        BarData d = new BarData(ChartData.generateXVals(0, count), sets);

        d.setValueTypeface(font.fontTirre2);

        return d;
    }
}
