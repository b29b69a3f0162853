package com.example.life_tracker;

//This is one row of chart values: a month's or a category's income and expense totals.
public class pie_chart {

	private int month;
	private double income;
	private double expense;
	private String category;

	public pie_chart(int month, double income, double expense, String category) {
		this.month = month;
		this.income = income;
		this.expense = expense;
		this.category = category;}

	public int getMonth() {
		return month;}

	public double getIncome() {
		return income;}

	public double getExpense() {
		return expense;}

	public String getCategory() {
		return category;}
}
