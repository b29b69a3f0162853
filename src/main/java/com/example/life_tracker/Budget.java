/*
 * Shows a budget screen whose five buttons each read aggregated income and expense rows from a
 * transactions database and open them as a chart in a separate AChartEngine activity. onCreate
 * sets up the action bar and a banner ad, opens the shared TransactionDbAdapter, and attaches one
 * click listener per button, while onDestroy closes that adapter. Three listeners turn per-month
 * rows into two XY series, income and expense, drawn as a line, bar or filled-area chart. The
 * other two turn per-category rows into an income or expense pie chart. Data is fetched afresh on
 * each click, so a chart reflects the database at the moment its button is pressed.
 */
package com.example.life_tracker;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.achartengine.ChartFactory;
import org.achartengine.chart.BarChart;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import project.life_tracker.R;

/**
 * Activity behind the budget screen; it keeps no chart state between clicks, only the database
 * adapter.
 */
public class Budget extends ActionBarActivity {

    /**
     * Usable only between onCreate and onDestroy; the anonymous listeners reach it through the
     * enclosing activity instance.
     */
    private TransactionDbAdapter mDbHelper;

    /**
     * Builds the screen once: layout and action bar first, since findViewById needs the inflated
     * layout, then the ad, the database and the button listeners, which do no work until clicked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.budget);
        // Shows the budget icon as the action bar logo; setLogo has no visible effect unless logo
        // use is also enabled on the next line.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setLogo(R.drawable.icon_budget);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        /** Ad for this Screen */
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // A default request with no extra options; loadAd starts loading without blocking the rest
        // of onCreate.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Opened once here, used by every click and closed with the screen.
        mDbHelper = new TransactionDbAdapter(getApplicationContext());
        mDbHelper.open();

        // Button5 opens a line chart of monthly income against monthly expense.
        Button btn5 = (Button) findViewById(R.id.button5);
        btn5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                /** Line Chart Work */
                ArrayList<Integer> month1 = new ArrayList<Integer>();
                ArrayList<Double> income1 = new ArrayList<Double>();
                ArrayList<Double> expense1 = new ArrayList<Double>();
                //db work
                ArrayList<pie_chart> ars = mDbHelper.fetchBarChartValues();
                // i is reused as the index by every loop in this listener.
                int i=0;
                for(i=0;i<ars.size();i++)
                {
                    month1.add(ars.get(i).getMonth());
                    income1.add(ars.get(i).getIncome());
                    expense1.add(ars.get(i).getExpense());
                }
                // Converts month numbers to text labels by position, e.g. rows for months 3 and 4
                // give {"Mar", "Apr"}; each number from 1 to 12 matches exactly one of the twelve
                // checks.
                String[] month2 = new String[month1.size()];
                for(i=0;i<month1.size();i++)
                {
                    if(month1.get(i)==1)
                    {
                        month2[i] = "Jan";
                    }
                    if(month1.get(i)==2)
                    {
                        month2[i] = "Feb";
                    }
                    if(month1.get(i)==3)
                    {
                        month2[i] = "Mar";
                    }
                    if(month1.get(i)==4)
                    {
                        month2[i] = "Apr";
                    }
                    if(month1.get(i)==5)
                    {
                        month2[i] = "May";
                    }
                    if(month1.get(i)==6)
                    {
                        month2[i] = "June";
                    }
                    if(month1.get(i)==7)
                    {
                        month2[i] = "July";
                    }
                    if(month1.get(i)==8)
                    {
                        month2[i] = "Aug";
                    }
                    if(month1.get(i)==9)
                    {
                        month2[i] = "Sep";
                    }
                    if(month1.get(i)==10)
                    {
                        month2[i] = "Oct";
                    }
                    if(month1.get(i)==11)
                    {
                        month2[i] = "Nov";
                    }
                    if(month1.get(i)==12)
                    {
                        month2[i] = "Dec";
                    }
                }
                // Copies the boxed lists into primitive arrays; both have the fetched row count as
                // length, because every row added one entry to each list.
                int income_size = income1.size();
                int expense_size = expense1.size();
                double[] value1 = new double[income_size];
                double[] value2 = new double[expense_size];

                for (i = 0; i < income_size; i++) {
                    value1[i] = income1.get(i);
                }
                for (i = 0; i < expense_size; i++) {
                    value2[i] = expense1.get(i);
                }

                // Series titles appear in the chart legend.
                XYSeries I1 = new XYSeries("Income");
                XYSeries E1 = new XYSeries("Expense");

                // X values are row positions 0, 1, 2 rather than month numbers, so rows for months
                // 1 and 3 sit side by side at x 0 and x 1, labelled Jan and Mar.
                for (i = 0; i < value1.length; i++) {
                    I1.add(i, value1[i]);
                }

                for (i = 0; i < value2.length; i++) {
                    E1.add(i, value2[i]);
                }

                // Income is added first and expense second; the renderers are matched to series by
                // this order, so it decides which colour each line gets.
                XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
                dataset.addSeries(I1);
                dataset.addSeries(E1);


                // Green line with filled circle markers, and each point's value printed next to
                // it, for the income series.
                XYSeriesRenderer inc = new XYSeriesRenderer();
                inc.setColor(Color.rgb(0, 139, 0));
                inc.setPointStyle(PointStyle.CIRCLE);
                inc.setFillPoints(true);
                inc.setLineWidth(2f);
                inc.setDisplayChartValues(true);

                // Crimson styling for the expense series, otherwise the same as the income
                // renderer.
                XYSeriesRenderer exp = new XYSeriesRenderer();
                exp.setColor(Color.rgb(220, 20, 60));
                exp.setPointStyle(PointStyle.CIRCLE);
                exp.setFillPoints(true);
                exp.setLineWidth(2f);
                exp.setDisplayChartValues(true);

                // Chart-wide settings shared by both series: titles, labels, colours and zoom
                // buttons.
                XYMultipleSeriesRenderer multi_render = new XYMultipleSeriesRenderer();

                // Zero numeric x labels hides the default 0, 1, 2 tick text, so only the month
                // names added below are shown on the x axis.
                multi_render.setXLabels(0);
                multi_render.setChartTitle("Income vs Expense Chart");
                multi_render.setXTitle("Year 2015");
                multi_render.setYTitle("Amount in INR");
                multi_render.setZoomButtonsVisible(true);
                // Puts each month name at the same x position its values were plotted at, keeping
                // labels aligned with the points above them.
                for(i=0;i< month2.length;i++)
                {
                    multi_render.addXTextLabel(i, month2[i]);
                }
                // Order must match dataset.addSeries: the first renderer styles Income, the second
                // styles Expense.
                multi_render.addSeriesRenderer(inc);
                multi_render.addSeriesRenderer(exp);
                multi_render.setApplyBackgroundColor(true);
                // The sky-blue background takes effect only because setApplyBackgroundColor is
                // true just above.
                multi_render.setBackgroundColor(Color.parseColor("#87CEEB"));
                multi_render.setAxesColor(Color.MAGENTA);
                multi_render.setLabelsTextSize(18);
                multi_render.setLabelsColor(Color.parseColor("#FFFF00"));
                multi_render.setZoomButtonsVisible(true);

                // ChartFactory wraps the dataset and renderer in an Intent for the library's chart
                // activity; the chart opens as its own screen on top of this one.
                Intent intent = ChartFactory.getLineChartIntent(
                        Budget.this.getBaseContext(), dataset, multi_render);
                Budget.this.startActivity(intent);
            }

                    });
        // Button1 builds the same income and expense series as the line chart and shows them as
        // bars.
        Button btn1 = (Button) findViewById(R.id.button1);
        btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                /** Bar Chart Work */
                ArrayList<Integer> month1 = new ArrayList<Integer>();
                ArrayList<Double> income1 = new ArrayList<Double>();
                ArrayList<Double> expense1 = new ArrayList<Double>();
                //db work
                ArrayList<pie_chart> ars = mDbHelper.fetchBarChartValues();
                int i=0;
                for(i=0;i<ars.size();i++)
                {
                    month1.add(ars.get(i).getMonth());
                    income1.add(ars.get(i).getIncome());
                    expense1.add(ars.get(i).getExpense());
                }
                // Month labels are built exactly as in the line chart listener, one per fetched
                // row.
                String[] month2 = new String[month1.size()];
                for(i=0;i<month1.size();i++)
                {
                    if(month1.get(i)==1)
                    {
                        month2[i] = "Jan";
                    }
                    if(month1.get(i)==2)
                    {
                        month2[i] = "Feb";
                    }
                    if(month1.get(i)==3)
                    {
                        month2[i] = "Mar";
                    }
                    if(month1.get(i)==4)
                    {
                        month2[i] = "Apr";
                    }
                    if(month1.get(i)==5)
                    {
                        month2[i] = "May";
                    }
                    if(month1.get(i)==6)
                    {
                        month2[i] = "June";
                    }
                    if(month1.get(i)==7)
                    {
                        month2[i] = "July";
                    }
                    if(month1.get(i)==8)
                    {
                        month2[i] = "Aug";
                    }
                    if(month1.get(i)==9)
                    {
                        month2[i] = "Sep";
                    }
                    if(month1.get(i)==10)
                    {
                        month2[i] = "Oct";
                    }
                    if(month1.get(i)==11)
                    {
                        month2[i] = "Nov";
                    }
                    if(month1.get(i)==12)
                    {
                        month2[i] = "Dec";
                    }
                }
                int income_size = income1.size();
                int expense_size = expense1.size();
                double[] value1 = new double[income_size];
                double[] value2 = new double[expense_size];

                for (i = 0; i < income_size; i++) {
                    value1[i] = income1.get(i);
                }
                for (i = 0; i < expense_size; i++) {
                    value2[i] = expense1.get(i);
                }

                // Bars are placed at row positions 0, 1, 2 and take the month names as x labels,
                // as in the line chart.
                XYSeries I1 = new XYSeries("Income");
                XYSeries E1 = new XYSeries("Expense");

                for (i = 0; i < value1.length; i++) {
                    I1.add(i, value1[i]);
                }

                for (i = 0; i < value2.length; i++) {
                    E1.add(i, value2[i]);
                }

                XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
                dataset.addSeries(I1);
                dataset.addSeries(E1);


                // Same colours as the line chart, so income and expense read the same across
                // charts; no point style is set for the bars.
                XYSeriesRenderer inc = new XYSeriesRenderer();
                inc.setColor(Color.rgb(0, 139, 0));
                inc.setFillPoints(true);
                inc.setLineWidth(2f);
                inc.setDisplayChartValues(true);

                XYSeriesRenderer exp = new XYSeriesRenderer();
                exp.setColor(Color.rgb(220, 20, 60));
                exp.setFillPoints(true);
                exp.setLineWidth(2f);
                exp.setDisplayChartValues(true);

                XYMultipleSeriesRenderer multi_render = new XYMultipleSeriesRenderer();

                multi_render.setXLabels(0);
                multi_render.setChartTitle("Income vs Expense Chart");
                multi_render.setXTitle("Year 2015");
                multi_render.setYTitle("Amount in INR");
                multi_render.setZoomButtonsVisible(true);
                for(i=0;i< month2.length;i++)
                {
                    multi_render.addXTextLabel(i, month2[i]);
                }
                multi_render.addSeriesRenderer(inc);
                multi_render.addSeriesRenderer(exp);
                multi_render.setApplyBackgroundColor(true);
                multi_render.setBackgroundColor(Color.parseColor("#87CEEB"));
                multi_render.setAxesColor(Color.MAGENTA);
                multi_render.setLabelsTextSize(18);
                multi_render.setLabelsColor(Color.parseColor("#FFFF00"));
                multi_render.setZoomButtonsVisible(true);
                // The DEFAULT bar type draws the income bar and the expense bar for each x
                // position next to each other rather than stacked.
                Intent intent = ChartFactory.getBarChartIntent(
                        Budget.this.getBaseContext(), dataset, multi_render, BarChart.Type.DEFAULT);
                Budget.this.startActivity(intent);
            }
        });
        // Button2 shows how total income splits across categories as a pie chart.
        Button btn2 = (Button) findViewById(R.id.button2);
        btn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
/** Income Pie Chart Work */
                ArrayList<String> income01 = new ArrayList<String>();
                ArrayList<Double> income1 = new ArrayList<Double>();

                //db work
                ArrayList<pie_chart> ars = mDbHelper.fetchPieChartIncome();
                int i=0;
                for(i=0;i<ars.size();i++)
                {
                    income01.add(ars.get(i).getCategory());
                    income1.add(ars.get(i).getIncome());
                }
                // toArray with a presized array returns a String[] whose length is exactly the row
                // count.
                String[] income0 = income01.toArray(new String[income01.size()]);
                int size = income1.size();
                double[] in1 = new double[size];
                for (i = 0; i < size; i++) {
                    in1[i] = income1.get(i);
                }
                // Sixteen fixed slice colours, chosen by slice position: the first category is
                // drawn in the first colour, the second in the second, and so on.
                int[] color = {Color.rgb(0, 139, 69), Color.rgb(110, 123, 139), Color.GREEN,
                        Color.rgb(139, 90, 0),Color.RED,Color.YELLOW,Color.rgb(219, 112, 147),
                        Color.rgb(128, 0, 128),Color.rgb(255, 99, 71),Color.rgb(255, 165, 0),
                        Color.BLUE,Color.CYAN,Color.rgb(139, 139, 0),Color.rgb(238, 64, 0),
                        Color.rgb(71, 60, 139), Color.MAGENTA};

                // Each add creates one slice from a category name and its amount, in the order the
                // rows were fetched.
                CategorySeries I1 = new CategorySeries("Income Analysis for the year 2015");
                for(i=0;i<in1.length;i++)
                {
                    I1.add(income0[i],in1[i]);
                }
                // One SimpleSeriesRenderer is added per slice, in slice order, because
                // DefaultRenderer applies its renderers to slices by index; with three categories,
                // slices 0 to 2 get color[0] to color[2].
                DefaultRenderer defaultRenderer = new DefaultRenderer();
                for (i=0;i<in1.length;i++)
                {
                    SimpleSeriesRenderer simpleSeriesRenderer = new SimpleSeriesRenderer();
                    simpleSeriesRenderer.setColor(color[i]);

                    defaultRenderer.addSeriesRenderer(simpleSeriesRenderer);
                    defaultRenderer.setDisplayValues(true);
                }
                // The same title text is used here as for the category series name.
                defaultRenderer.setChartTitle("Income Analysis for the year 2015");

                defaultRenderer.setChartTitleTextSize(26f);
                defaultRenderer.setApplyBackgroundColor(true);
                defaultRenderer.setBackgroundColor(Color.parseColor("#87CEEB"));
                // Enables click handling in the chart view; labels are dark blue at size 18.
                defaultRenderer.setClickEnabled(true);
                defaultRenderer.setLabelsTextSize(18);
                defaultRenderer.setLabelsColor(Color.parseColor("#00009C"));
                defaultRenderer.setZoomButtonsVisible(true);
                // The last argument is the title given to the launched chart activity.
                Intent intent = ChartFactory.getPieChartIntent(
                        Budget.this.getBaseContext(), I1, defaultRenderer,"AChartEnginePieChartDemo");
                Budget.this.startActivity(intent);

            }

        });
        // Button3 mirrors the income pie chart, using per-category expense totals and the same
        // colour order.
        Button btn3 = (Button) findViewById(R.id.button3);
        btn3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
/** Expense Pie Chart Work */
                ArrayList<String> expense01 = new ArrayList<String>();
                ArrayList<Double> expense1 = new ArrayList<Double>();
                //db work
                ArrayList<pie_chart> ars = mDbHelper.fetchPieChartExpense();
                int i=0;
                for(i=0;i<ars.size();i++)
                {
                    expense01.add(ars.get(i).getCategory());
                    expense1.add(ars.get(i).getExpense());
                }
                // Names array and amounts array have the same length, one entry per fetched row.
                String[] expense0 = expense01.toArray(new String[expense01.size()]);
                int size = expense1.size();
                double[] in1 = new double[size];
                for (i = 0; i < size; i++) {
                    in1[i] = expense1.get(i);
                }
                int[] color = {Color.rgb(0, 139, 69), Color.rgb(110, 123, 139), Color.GREEN,
                        Color.rgb(139, 90, 0),Color.RED,Color.YELLOW,Color.rgb(219, 112, 147),
                        Color.rgb(128, 0, 128),Color.rgb(255, 99, 71),Color.rgb(255, 165, 0),
                        Color.BLUE,Color.CYAN,Color.rgb(139, 139, 0),Color.rgb(238, 64, 0),
                        Color.rgb(71, 60, 139), Color.MAGENTA};
                // Slices are created in fetched order, which also fixes which of the sixteen
                // colours each expense category gets.
                CategorySeries I1 = new CategorySeries("Expense Analysis for the year 2015");
                for(i=0;i<in1.length;i++)
                {
                    I1.add(expense0[i],in1[i]);
                }
                // Same renderer setup as the income pie: one colour renderer per slice, matched by
                // index.
                DefaultRenderer defaultRenderer = new DefaultRenderer();
                for (i=0;i<in1.length;i++)
                {
                    SimpleSeriesRenderer simpleSeriesRenderer = new SimpleSeriesRenderer();
                    simpleSeriesRenderer.setColor(color[i]);
                    defaultRenderer.addSeriesRenderer(simpleSeriesRenderer);
                    defaultRenderer.setDisplayValues(true);
                }
                defaultRenderer.setChartTitle("Expense Analysis for the year 2015");
                defaultRenderer.setChartTitleTextSize(26f);
                defaultRenderer.setApplyBackgroundColor(true);
                defaultRenderer.setBackgroundColor(Color.parseColor("#87CEEB"));
                defaultRenderer.setClickEnabled(true);
                defaultRenderer.setLabelsTextSize(18);
                defaultRenderer.setLabelsColor(Color.parseColor("#00009C"));
                defaultRenderer.setZoomButtonsVisible(true);
                Intent intent = ChartFactory.getPieChartIntent(
                        Budget.this.getBaseContext(), I1, defaultRenderer,"AChartEnginePieChartDemo");
                Budget.this.startActivity(intent);
            }
        });
        // Button4 draws monthly income and expense as an area chart: a line chart whose renderers
        // fill the space under each line.
        Button btn4 = (Button) findViewById(R.id.button4);
        btn4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                /** Area Chart Work */
                ArrayList<Integer> month1 = new ArrayList<Integer>();
                ArrayList<Double> income1 = new ArrayList<Double>();
                ArrayList<Double> expense1 = new ArrayList<Double>();
                //db work
                ArrayList<pie_chart> ars = mDbHelper.fetchBarChartValues();
                int i=0;
                for(i=0;i<ars.size();i++)
                {
                    month1.add(ars.get(i).getMonth());
                    income1.add(ars.get(i).getIncome());
                    expense1.add(ars.get(i).getExpense());
                }
                String[] month2 = new String[month1.size()];
                for(i=0;i<month1.size();i++)
                {
                    if(month1.get(i)==1)
                    {
                        month2[i] = "Jan";
                    }
                    if(month1.get(i)==2)
                    {
                        month2[i] = "Feb";
                    }
                    if(month1.get(i)==3)
                    {
                        month2[i] = "Mar";
                    }
                    if(month1.get(i)==4)
                    {
                        month2[i] = "Apr";
                    }
                    if(month1.get(i)==5)
                    {
                        month2[i] = "May";
                    }
                    if(month1.get(i)==6)
                    {
                        month2[i] = "June";
                    }
                    if(month1.get(i)==7)
                    {
                        month2[i] = "July";
                    }
                    if(month1.get(i)==8)
                    {
                        month2[i] = "Aug";
                    }
                    if(month1.get(i)==9)
                    {
                        month2[i] = "Sep";
                    }
                    if(month1.get(i)==10)
                    {
                        month2[i] = "Oct";
                    }
                    if(month1.get(i)==11)
                    {
                        month2[i] = "Nov";
                    }
                    if(month1.get(i)==12)
                    {
                        month2[i] = "Dec";
                    }
                }
                int income_size = income1.size();
                int expense_size = expense1.size();
                double[] value1 = new double[income_size];
                double[] value2 = new double[expense_size];

                for (i = 0; i < income_size; i++) {
                    value1[i] = income1.get(i);
                }
                for (i = 0; i < expense_size; i++) {
                    value2[i] = expense1.get(i);
                }

                XYSeries I1 = new XYSeries("Income");
                XYSeries E1 = new XYSeries("Expense");

                for (i = 0; i < value1.length; i++) {
                    I1.add(i, value1[i]);
                }

                for (i = 0; i < value2.length; i++) {
                    E1.add(i, value2[i]);
                }

                XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
                dataset.addSeries(I1);
                dataset.addSeries(E1);


                // Lines are 5 wide here instead of 2, so the outlines show clearly above the
                // filled areas.
                XYSeriesRenderer inc = new XYSeriesRenderer();
                inc.setColor(Color.rgb(0, 139, 0));
                inc.setPointStyle(PointStyle.CIRCLE);
                inc.setFillPoints(true);
                inc.setLineWidth(5f);
                inc.setDisplayChartValues(true);
                // Fills from the line down towards the axis in the series colour.
                inc.setFillBelowLine(true);

                XYSeriesRenderer exp = new XYSeriesRenderer();
                exp.setColor(Color.rgb(220, 20, 60));
                exp.setPointStyle(PointStyle.CIRCLE);
                exp.setFillPoints(true);
                exp.setLineWidth(5f);
                exp.setDisplayChartValues(true);
                exp.setFillBelowLine(true);

                // Chart-wide settings match the line chart, so switching between the two keeps
                // titles, labels and background the same.
                XYMultipleSeriesRenderer multi_render = new XYMultipleSeriesRenderer();

                multi_render.setXLabels(0);
                multi_render.setChartTitle("Income vs Expense Chart");
                multi_render.setXTitle("Year 2015");
                multi_render.setYTitle("Amount in INR");
                multi_render.setZoomButtonsVisible(true);
                for(i=0;i< month2.length;i++)
                {
                    multi_render.addXTextLabel(i, month2[i]);
                }
                multi_render.addSeriesRenderer(inc);
                multi_render.addSeriesRenderer(exp);
                multi_render.setApplyBackgroundColor(true);
                multi_render.setBackgroundColor(Color.parseColor("#87CEEB"));
                multi_render.setLabelsTextSize(18);
                multi_render.setLabelsColor(Color.parseColor("#FFFF00"));
                multi_render.setZoomButtonsVisible(true);
                multi_render.setAxesColor(Color.MAGENTA);
                // Uses the line-chart intent; the fill settings on the two renderers are what turn
                // it into an area chart.
                Intent intent = ChartFactory.getLineChartIntent(
                        Budget.this.getBaseContext(), dataset, multi_render);
                Budget.this.startActivity(intent);
            }
        });
    }

    /**
     * Pairs with the open() call in onCreate: super.onDestroy runs first, then the adapter shared
     * by the listeners is closed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDbHelper.close();
    }

}
